/*
 * Runs one store load. It marks the state as loading, gets a location fix, fetches the first page
 * of stores and writes the result into the UI state. If the fetch fails it falls back to the
 * locally held stores and marks them offline. Only when none are held does it set an error
 * message.
 */
package app.storelist

import app.core.Result as StoreResult
import kotlinx.coroutines.flow.update

suspend fun StoreListViewModel.runStoreLoad(
    forceRefresh: Boolean,
    isPermissionGranted: Boolean,
    isPermissionDenied: Boolean,
) {
    // Clearing scrollToNearest and errorMessage here keeps a stale scroll or error from the last
    // load from acting during this one.
    uiStateFlow.update { it.copy(isLoading = true, scrollToNearest = false, errorMessage = null) }

    val locationFix = locationHelper.fetchLocation(forceRefresh)
    // A fix with latitude or longitude exactly 0.0 is dropped. Both values are then null together,
    // and hasLocation is false.
    val userLat = if (locationFix.hasLocation && locationFix.latitude != 0.0 && locationFix.longitude != 0.0) {
        locationFix.latitude
    } else null
    val userLng = if (locationFix.hasLocation && locationFix.latitude != 0.0 && locationFix.longitude != 0.0) {
        locationFix.longitude
    } else null
    val hasLocation = userLat != null && userLng != null

    // A query that is blank or only whitespace is sent as null.
    val query = uiStateFlow.value.searchQuery.trim().ifBlank { null }

    when (val result = storeRepository.fetchStores(userLat, userLng, query.orEmpty(), 0, 50)) {
        is app.core.SuccessResult -> {
            val updatedStores = filterByDistance(result.data, userLat, userLng, hasLocation)
            // A scroll to the nearest store is requested only when permission was granted, a fix
            // exists and the list is not empty.
            val shouldScroll = isPermissionGranted && hasLocation && updatedStores.isNotEmpty()

            // The order matters: a denied permission wins. Next, a forced refresh without a fix,
            // or held permission with location services off, gives unable_location.
            val infoMessage = when {
                isPermissionDenied -> "permission_denied"
                forceRefresh && hasLocation.not() -> "unable_location"
                hasLocation.not() && locationHelper.hasLocationPermission() &&
                        locationHelper.isLocationEnabled().not() ->
                    "unable_location"

                else -> null
            }

            uiStateFlow.update {
                it.copy(
                    stores = updatedStores,
                    isLoading = false,
                    isOfflineData = false,
                    hasLocation = hasLocation,
                    userLatitude = userLat ?: 0.0,
                    userLongitude = userLng ?: 0.0,
                    scrollToNearest = shouldScroll,
                    infoMessage = infoMessage,
                )
            }
        }

        is StoreResult.Error -> {
            val cached = storeRepository.getAllStores()
            if (cached.isNotEmpty()) {
                val updatedStores = filterByDistance(cached, userLat, userLng, hasLocation)
                uiStateFlow.update {
                    it.copy(
                        stores = updatedStores,
                        isLoading = false,
                        isOfflineData = true,
                        hasLocation = hasLocation,
                        userLatitude = userLat ?: 0.0,
                        userLongitude = userLng ?: 0.0,
                        scrollToNearest = isPermissionGranted && hasLocation &&
                                updatedStores.isNotEmpty(),
                        infoMessage = "offline",
                    )
                }
            } else {
                uiStateFlow.update {
                    it.copy(isLoading = false, errorMessage = result.message)
                }
            }
        }

        // Loading is not a final result, so isLoading stays true.
        is StoreResult.Loading -> Unit
    }
}
