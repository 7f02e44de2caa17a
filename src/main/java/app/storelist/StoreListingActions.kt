/*
 * Entry points the store list screen calls on its view model: a load with or without the current
 * location, and a refresh after the location permission result. Both run one store load
 * (runStoreLoad) in the view model's scope.
 */
package app.storelist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// forceLocationRefresh asks the location helper for a current fix rather than a cached one.
fun StoreListViewModel.loadStores(useCurrentLocation: Boolean, forceLocationRefresh: Boolean) {
    loadJob?.cancel()
    loadJob = viewModelScope.launch { runStoreLoad(forceLocationRefresh, useCurrentLocation, false) }
}

fun StoreListViewModel.refresh(isPermissionGranted: Boolean, isPermissionDenied: Boolean) {
    loadJob?.cancel()
    loadJob = viewModelScope.launch { runStoreLoad(false, isPermissionGranted, isPermissionDenied) }
}
