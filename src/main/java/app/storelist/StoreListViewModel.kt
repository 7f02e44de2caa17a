/*
 * Drives the store list screen. loadStores can fetch the device location first. It then publishes
 * cached stores, and when a location was found it replaces them with a fresh nearest-stores fetch,
 * sending each stage through one state flow. A collector started at construction watches that same
 * flow. Whenever the state has usable coordinates, it recomputes each store's great-circle
 * distance and re-sorts the list before writing it back. refresh is the entry point: it records
 * that a first load has happened and then calls loadStores.
 */
package app.storelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.LocationFetcher
import app.repository.StoreRepository
import app.store.model.StoreItem
import app.store.model.StoreListingUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class StoreListViewModel(
    internal val storeRepository: StoreRepository,
    internal val locationHelper: LocationFetcher
) : ViewModel() {

    /**
     * Single source of screen state. Both loadStores and the init collector write it, and the
     * collector reacts to every write, including its own.
     */
    internal val uiStateFlow = MutableStateFlow(StoreListingUiState())
    val uiState: StateFlow<StoreListingUiState> = uiStateFlow.asStateFlow()

    /**
     * Set by refresh and read only by refresh's guard.
     */
    private var initialized = false
    internal var currentJob: Job? = null
    // The running store load, which a newer load cancels; currentJob is the search box's debounce.
    internal var loadJob: Job? = null

    init {

        // Runs for the view model's lifetime; viewModelScope cancels it when the model is cleared.
        viewModelScope.launch {
            // Coordinates of exactly 0.0 count as no location, which matches the 0.0 values
            // loadStores writes when no location was found.
            uiStateFlow.collect { state ->

                val hasLoc =
                    state.hasLocation &&
                            state.userLatitude != 0.0 &&
                            state.userLongitude != 0.0

                // With no usable location the list passes through unchanged, keeping the order
                // loadStores gave it.
                val processedList =
                    if (hasLoc) {

                        filterByDistance(
                            state.stores,
                            state.userLatitude,
                            state.userLongitude,
                            state.hasLocation
                        )

                    } else {

                        state.stores
                    }

                // Writing inside the collector makes the flow emit again. A StateFlow ignores a
                // value equal to its current one, so the loop stops once a pass recomputes the
                // same distances over an already sorted list.
                uiStateFlow.value =
                    state.copy(stores = processedList)
            }
        }
    }

    /**
     * Returns the stores with distanceMeters set to the haversine distance in meters from the
     * user, sorted nearest first. With no location the input comes back untouched and unsorted.
     */
    internal fun filterByDistance(
        stores: List<StoreItem>,
        userLat: Double?,
        userLng: Double?,
        hasLocation: Boolean
    ): List<StoreItem> {

        if (!hasLocation || userLat == null || userLng == null) {

            return stores
        }

        val withDistance =
            stores.map { store ->

                val storeLat = store.latitude
                val storeLng = store.longitude

                // Skip calculation if missing coordinates
                val distance =
                    if ((storeLat == 0.0 && storeLng == 0.0) || (userLat == 0.0 && userLng == 0.0)) {
                        // Stores at (0, 0) get the largest double, so they sort after every store
                        // that has coordinates.
                        Double.MAX_VALUE
                    } else {

                        // Mean Earth radius in meters, so the result is in meters.
                        val R = 6371000.0

                        val dLat = Math.toRadians(storeLat - userLat)
                        val dLon = Math.toRadians(storeLng - userLng)

                        // Worked example: a user at (10, 20) and a store at (11, 20) give dLat
                        // 0.017453 rad and dLon 0, so a ≈ 7.615e-5, c ≈ 0.017453 and the distance
                        // is about 111,195 m.
                        val a =
                            sin(dLat / 2).pow(2.0) +
                                    cos(Math.toRadians(userLat)) *
                                    cos(Math.toRadians(storeLat)) *
                                    sin(dLon / 2).pow(2.0)

                        // c is the central angle between the two points, in radians.
                        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

                        R * c

                    }

                store.copy(distanceMeters = distance)
            }

        // sortedBy is stable, so stores at equal distance keep their input order; every store has
        // a non-null distance at this point.
        return withDistance.sortedBy { it.distanceMeters }
    }

    /**
     * Loads cached stores first, then, only if a location was obtained, runs an online
     * nearest-stores fetch that replaces them. showPlaceholder skips the whole load when stores
     * are already shown; otherwise it keeps isLoading true after the cached stage.
     */
    fun loadStores(
        forceRefresh: Boolean = false,
        showPlaceholder: Boolean = false,
        requestLocation: Boolean = false
    ) {

        loadJob?.cancel()

        loadJob = viewModelScope.launch {

                // Keep already loaded stores
                if (showPlaceholder &&
                    uiState.value.stores.isNotEmpty()
                ) {
                    // Returning here leaves the current list and loading flag as they are.
                    return@launch
                }

                // Clears any previous error before either stage runs.
                uiStateFlow.update {
                    it.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }

                // These stay null unless the location fetch succeeds. A failed fetch leaves them
                // null, and the online stage is then skipped.
                var lat: Double? = null
                var lng: Double? = null

                var locationFound = false

                if (requestLocation) {

                    val result =
                        locationHelper.fetchLocation()

                    result.onSuccess { location ->

                        lat = location.latitude
                        lng = location.longitude

                        locationFound = true
                    }

                    // Called after every location request, whether or not it succeeded.
                    locationHelper.saveLastTriedTimeIfNeeded()
                }

                // -------------------------------------------------
                // STEP 1 — OFFLINE FIRST
                // -------------------------------------------------

                val offline =
                    storeRepository.getOfflineStores(

                        forceRefresh = forceRefresh,

                        userLat = lat,
                        userLng = lng,

                        shouldAutoCache = true
                    )

                // A null data result is treated as no cached stores.
                val offlineList =
                    offline.data ?: emptyList()

                // Only cached stores within the cache radius count
                val autoCachedOffline =
                    offlineList.any {
                        // A store with no home distance, or one beyond MAX_CACHE_RADIUS_KM, does
                        // not count. If none qualify, the cached list is dropped for an empty one.
                        it.distanceFromHomeKm != null &&
                                it.distanceFromHomeKm <= GeoUtils.MAX_CACHE_RADIUS_KM
                    }

                val hasOfflineStores =
                    autoCachedOffline

                if (hasOfflineStores) {

                    // Missing coordinates are written as 0.0, which the init collector reads as no
                    // location, so the cached order stays as given.
                    uiStateFlow.value =
                        uiStateFlow.value.copy(

                            isOfflineData = true,
                            stores = offlineList.map {
                                // Cached rows are mapped field by field into StoreItem, with
                                // distanceMeters taken from distanceFromHomeKm.
                                StoreItem(
                                    id = it.id,
                                    name = it.name,
                                    address = it.address,
                                    phone = it.phone,
                                    openingHours = it.openingHours,
                                    latitude = it.latitude,
                                    longitude = it.longitude,
                                    tag = it.tag,
                                    distanceMeters = it.distanceFromHomeKm?.toDouble(),
                                    imageUrl = it.imageUrl
                                )
                            },
                            isLoading = showPlaceholder,
                            userLatitude = lat ?: 0.0,
                            userLongitude = lng ?: 0.0,
                            scrollToNearest = requestLocation && locationFound,

                            hasLocation =
                                locationFound &&
                                        (lat != null && lng != null),

                            errorMessage = null,
                            infoMessage =
                                offline.message?.takeIf {
                                    // The empty-cache notice is dropped here because stores are
                                    // shown; the else branch passes every message through.
                                    it.trim() != "No locally cached stores found."
                                }
                        )

                } else {

                    // No qualifying cached stores: the list is cleared, and earlier coordinates
                    // are kept when this request found none, though hasLocation still becomes
                    // false.
                    uiStateFlow.update { state ->

                        state.copy(
                            isLoading = showPlaceholder,

                            stores = emptyList(),
                            isOfflineData = true,

                            userLatitude =
                                lat ?: state.userLatitude,

                            userLongitude =
                                lng ?: state.userLongitude,

                            hasLocation =
                                locationFound &&
                                        (lat != null && lng != null),

                            scrollToNearest =
                                requestLocation && locationFound,

                            infoMessage = offline.message
                        )
                    }
                }

                // -------------------------------------------------
                // STEP 2 — ONLINE REFRESH
                // -------------------------------------------------

                if (
                    locationFound &&
                    lat != null &&
                    lng != null
                ) {

                    // Always forces a refresh with pagination off, whatever arguments loadStores
                    // received.
                    val onlineResult =
                        storeRepository.fetchAndCacheNearestStores(
                            userLatitude = lat,
                            userLongitude = lng,
                            shouldPagination = false,
                            forceRefresh = true,
                        )

                    // A null result ends the coroutine here, leaving the cached-stage state in
                    // place, including its isLoading value.
                    val onlineList =
                        onlineResult.data ?: return@launch

                    uiStateFlow.update { state ->

                        val processedStores =
                            onlineList.map { store ->

                                val distance =
                                    GeoUtils.calculateDistanceKm(
                                        lat,
                                        lng,
                                        store.latitude,
                                        store.longitude
                                    )

                                StoreItem(
                                    id = store.id,
                                    name = store.name,
                                    address = store.address,
                                    phone = store.phone,
                                    openingHours = store.openingHours,
                                    latitude = store.latitude,
                                    longitude = store.longitude,
                                    tag = store.tag,
                                    imageUrl = store.imageUrl,

                                    distanceMeters =
                                        if (onlineResult.isFallback) {
                                            // When the repository fell back to cached data, the
                                            // stored home distance is used instead of the distance
                                            // from the current location.
                                            store.distanceFromHomeKm?.toDouble()
                                        } else {
                                            distance
                                        }
                                )
                            }.sortedBy { it.distanceMeters }

                        // errorMessage is set only when nothing is left to show. Otherwise the
                        // message surfaces as info, unless it is the empty-cache notice.
                        state.copy(

                            stores = processedStores,
                            isOfflineData = onlineResult.isFallback,
                            isLoading = false,

                            errorMessage =
                                if (processedStores.isEmpty()) onlineResult.message else null,

                            infoMessage =
                                onlineResult.message?.takeIf {
                                    it.trim() != "No locally cached stores found."
                                }
                        )
                    }

                    // Turn off loading
                    uiStateFlow.update {

                        it.copy(
                            isLoading = false
                        )
                    }
                }
                else {

                    // Without a location the cached-stage state stands and only the loading flag
                    // is cleared.
                    uiStateFlow.update {

                        it.copy(
                            isLoading = false
                        )
                    }
                }
            }
    }

    /**
     * force is read only by this guard. Both paths call loadStores with showPlaceholder false,
     * forceRefresh at its default false, and requestLocation equal to fetchLocationIfNeeded.
     */
    fun refresh(force: Boolean, fetchLocationIfNeeded: Boolean) {

        if (
            initialized &&
            !force &&
            !fetchLocationIfNeeded
        ) {

            loadStores(
                showPlaceholder = false,
                requestLocation = fetchLocationIfNeeded
            )

            return
        }

        // Any call reaching here marks the first load done, so later calls that are neither forced
        // nor requesting a location take the early branch.
        initialized = true

        loadStores(
            showPlaceholder = false,
            requestLocation = fetchLocationIfNeeded
        )
    }
}
