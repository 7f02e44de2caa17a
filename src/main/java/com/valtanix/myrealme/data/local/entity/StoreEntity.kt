/*
 * Immutable cached store record that converts into the StoreItem domain model, copying every field
 * except cachedAtMillis.
 */
package com.valtanix.myrealme.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.store.model.StoreItem

/**
 * Cached store row; [toDomainModel] maps it to a [StoreItem].
 */
@Entity(tableName = "stores")
data class StoreEntity(
    @PrimaryKey
    val id: String,

    val name: String,
    val address: String,
    val phone: String,
    val openingHours: String,
    val latitude: Double,
    val longitude: Double,

    val tag: String,

    val imageUrl: String?,

    /**
     * Time in millis at which this row was cached.
     */
    val cachedAtMillis: Long,
) {
    /**
     * The final StoreItem argument is always null here, and the cache time is dropped, so cache
     * age never reaches the domain model.
     */
    fun toDomainModel(): StoreItem = StoreItem(
        id = id,
        name = name,
        address = address,
        phone = phone,
        openingHours = openingHours,
        latitude = latitude,
        longitude = longitude,
        tag = tag,
        imageUrl = imageUrl,
        null,
    )
}
