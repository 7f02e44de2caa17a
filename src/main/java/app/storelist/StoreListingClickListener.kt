/*
 * Handles clicks on the store listing screen, with kind choosing the action: 0 navigates up, 1
 * opens the store-type filter popup, and any other value loads stores near the current location or
 * first asks for location permission.
 */
package app.storelist

import android.Manifest
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.NavHostFragment as NavHelper
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment

class StoreListingClickListener(
    val fragment: StoreListingFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> NavHelper.findNavController(fragment).navigateUp()

            1 -> {
                val ctx = fragment.requireContext()
                PopupMenu(ctx, view).apply {
                    menuInflater.inflate(R.menu.menu_store_type_filter, menu)
                    // StoreListingCallback writes the chosen filter into the view model's UI
                    // state.
                    setOnMenuItemClickListener(StoreListingCallback(fragment))
                    show()
                }
            }

            else -> {
                if (fragment.hasLocationPermission()) {
                    fragment.viewModel.loadStores(
                        useCurrentLocation = true,
                        forceLocationRefresh = true,
                    )
                } else {
                    // Set before launching so StoreListingCallback knows the result came from this
                    // click and reloads with the current location if permission is granted.
                    fragment.hasRequestedPermission = true
                    // Both permissions are requested, so a grant of either one passes the
                    // callback's check.
                    fragment.permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        ),
                    )
                }
            }
        }
    }
}
