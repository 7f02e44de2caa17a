/*
 * Keeps the UI state's store list in step with the database flow, filtering each emission by
 * distance.
 */
package app.storelist

import kotlinx.coroutines.flow.update

suspend fun StoreListViewModel.collectStoreEvents() {
    storeRepository.storeDao.getStoresFlow().collect { stores ->
        uiStateFlow.update { state ->
            state.copy(stores = filterByDistance(stores.map { it.toDomainModel() }, state.userLatitude, state.userLongitude, state.hasLocation))
        }
    }
}
