/*
 * FragmentCallback's branch for the store list (kind 12, a store row) and its handler from
 * FragmentCallback.kt, kept here unchanged until
 * that screen builds; this file stays out of the build (see build/left-out.txt). Until then kind 12
 * throws like the other kinds of screens not built yet.
 */
package app.auth.listeners

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.store.model.StoreItem
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment

// invoke(value), inside when (kind):
            12 -> (target as StoreListingFragment).onStoreClicked(value as StoreItem)

// From FragmentCallback.kt:
fun StoreListingFragment.onStoreClicked(store: StoreItem) {
    // Every store field is passed under its own key, so the next screen receives the store's
    // details as arguments.
    findNavController().navigate(
        2131361884,
        bundleOf(
            Pair("storeId", store.id),
            Pair("storeName", store.name),
            Pair("storeAddress", store.address),
            Pair("storePhone", store.phone),
            Pair("storeHours", store.openingHours),
            Pair("storeLatitude", store.latitude),
            Pair("storeLongitude", store.longitude),
            Pair("storeImageUrl", store.imageUrl),
        ),
        null
    )
}
