/*
 * Gson-mapped product image: its URL, a primary flag and its place in the gallery.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductImageDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("is_primary") val isPrimary: Boolean? = null,
    @SerializedName("display_order") val displayOrder: Int? = null
)
