/*
 * One store's details and coordinates, plus a nullable distance that the view model fills in and
 * sorts by.
 */
package app.store.model

data class StoreItem(

    val id: String,

    val name: String,

    val address: String,

    val phone: String,

    val openingHours: String,

    val latitude: Double,

    val longitude: Double,

    val tag: String,

    val imageUrl: String?,

    val distanceMeters: Double?

)
