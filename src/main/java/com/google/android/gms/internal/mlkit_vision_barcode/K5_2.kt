/*
 * Maps a store from the API into the cached StoreEntity row, stamped with the time of caching. A
 * record without an id, a name or both coordinates can't be cached or placed, and maps to null.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.valtanix.myrealme.data.local.entity.StoreEntity
import com.valtanix.myrealme.data.model.response.StoreDto

object K5_2 {
    @JvmStatic
    fun a(dto: StoreDto): StoreEntity? {
        val id = dto.id?.takeIf { it.isNotBlank() } ?: return null
        val name = dto.name ?: return null
        val latitude = dto.latitude ?: return null
        val longitude = dto.longitude ?: return null
        return StoreEntity(
            id = id,
            name = name,
            address = dto.address.orEmpty(),
            phone = dto.phone.orEmpty(),
            openingHours = dto.openingHours.orEmpty(),
            latitude = latitude,
            longitude = longitude,
            tag = dto.tag.orEmpty(),
            imageUrl = dto.imageUrl,
            cachedAtMillis = System.currentTimeMillis(),
        )
    }
}
