/*
 * Holds the full detail of one product as Gson parses it from JSON: pricing, rating, memory,
 * description, a specification map, box contents, nested image and variant lists, and a purchase
 * link. Only id is declared non-null, so callers must handle every other field being absent.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductDetailDto(
    @SerializedName("id") val id: String,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("model_name") val modelName: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("base_price") val basePrice: Double? = null,
    @SerializedName("discounted_price") val discountedPrice: Double? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_new") val isNew: Boolean? = null,
    @SerializedName("rating_average") val ratingAverage: Double? = null,
    @SerializedName("total_reviews") val totalReviews: Int? = null,
    @SerializedName("ram") val ram: String? = null,
    @SerializedName("storage") val storage: String? = null,
    @SerializedName("primary_image_url") val primaryImageUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("specifications") val specifications: Map<String, String>? = null,
    @SerializedName("whats_in_box") val whatsInBox: List<String>? = null,
    @SerializedName("images") val images: List<ProductImageDto>? = null,
    @SerializedName("variants") val variants: List<ProductVariantDto>? = null,
    @SerializedName("buy_now_link") val buyNowLink: String? = null
)
