package app.storelist

import kotlinx.coroutines.delay

/**
 * Waits 400 ms before calling loadStores, and cancelling the caller during the wait skips the
 * reload.
 */
suspend fun StoreListViewModel.runSearchDebounce() {
    // Wait for typing to settle before reloading
    delay(400L)
    loadStores(useCurrentLocation = true, forceLocationRefresh = false)
}
