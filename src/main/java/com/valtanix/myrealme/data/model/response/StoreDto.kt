/*
 * Gson-mapped store, carrying what a cached StoreEntity row holds plus the distance from the
 * position the list was asked for, when one was given.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class StoreDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("opening_hours") val openingHours: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("distance_meters") val distanceMeters: Double? = null,
)
