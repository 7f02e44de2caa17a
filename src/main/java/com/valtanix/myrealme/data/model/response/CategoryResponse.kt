/*
 * Gson-mapped product category with its icon and slider image URLs. isSelected is not sent by the
 * server; the screen sets it through copy to mark the chosen category.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("slider_images") val sliderImages: List<String>? = null,
    @SerializedName("display_order") val displayOrder: Int? = null,
    val isSelected: Boolean = false,
) {
    // The icon wins; a blank icon falls back to the category image.
    val displayIconUrl: String? get() = iconUrl?.takeIf { it.isNotBlank() } ?: imageUrl
}
