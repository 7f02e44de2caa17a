/*
 * Gson-mapped product as listed in a category page; the full record is ProductDetailDto. Only id
 * is non-null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductDto(
    @SerializedName("id") val id: String,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("model_name") val modelName: String? = null,
    @SerializedName("base_price") val basePrice: Double? = null,
    @SerializedName("discounted_price") val discountedPrice: Double? = null,
    @SerializedName("is_new") val isNew: Boolean? = null,
    @SerializedName("ram") val ram: String? = null,
    @SerializedName("storage") val storage: String? = null,
    @SerializedName("primary_image_url") val primaryImageUrl: String? = null
)
