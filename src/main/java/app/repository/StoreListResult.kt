/*
 * What StoreRepository's store-list calls hand to StoreListViewModel.loadStores: the stores, each
 * with its distance from the user's location, a message to show, and whether cached stores were
 * served in place of fresh ones.
 */
package app.repository

import app.store.model.StoreItem

/**
 * A store's fields plus its distance in km from the location it was loaded for; null when no
 * location was given.
 */
class NearbyStore(store: StoreItem, val distanceFromHomeKm: Double?) {
    val id = store.id
    val name = store.name
    val address = store.address
    val phone = store.phone
    val openingHours = store.openingHours
    val latitude = store.latitude
    val longitude = store.longitude
    val tag = store.tag
    val imageUrl = store.imageUrl
}

class StoreListResult(
    val data: List<NearbyStore>?,
    val message: String? = null,
    val isFallback: Boolean = false,
)
