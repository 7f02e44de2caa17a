/*
 * Receives the outcome of the location permission request and the item chosen in the store-type
 * popup, and passes both on to the fragment's view model. The permission branch depends on the
 * fragment's hasRequestedPermission flag, which StoreListingClickListener sets just before
 * launching the request. A result from that click is handled differently from any other delivery
 * of the result.
 */
package app.storelist

import android.Manifest
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import app.store.model.StoreFilter
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import kotlinx.coroutines.flow.update

class StoreListingCallback(
    val fragment: StoreListingFragment,
) : ActivityResultCallback<Map<String, Boolean>>, PopupMenu.OnMenuItemClickListener {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Either fine or coarse location is enough, and a missing key counts as not granted.
        val granted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                result[Manifest.permission.ACCESS_COARSE_LOCATION] == true

        if (fragment.hasRequestedPermission) {
            // The flag is cleared first so that the next result is not treated as coming from the
            // click.
            fragment.hasRequestedPermission = false
            if (granted) {
                fragment.viewModel.loadStores(useCurrentLocation = true, forceLocationRefresh = true)
            } else {
                val permissionMsg = fragment.getString(R.string.location_permission_denied_title)
                fragment.showMessage(permissionMsg)
                // After a denied request the message is shown here directly, and the state is
                // refreshed without marking the permission as denied.
                fragment.viewModel.refresh(
                    isPermissionGranted = false,
                    isPermissionDenied = false,
                )
            }
        } else {
            fragment.viewModel.refresh(
                isPermissionGranted = granted,
                isPermissionDenied = granted.not(),
            )
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any unknown item id falls back to ALL.
        val filter = when (item.itemId) {
            R.id.menu_outlets -> StoreFilter.OUTLET
            R.id.menu_both -> StoreFilter.BOTH
            R.id.menu_service_centers -> StoreFilter.SERVICE_CENTER
            else -> StoreFilter.ALL
        }
        // Only the filter field changes, and the renderer applies it through filterStores.
        fragment.viewModel.uiStateFlow.update { it.copy(filter = filter) }
        // Returning true marks the click as handled.
        return true
    }
}
