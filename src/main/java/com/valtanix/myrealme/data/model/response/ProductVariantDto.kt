/*
 * Gson-mapped product variant holding RAM and storage sizes, an optional price override, a stock
 * flag and the variant's colour entries.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so JSON keys that are absent stay null.
 */
data class ProductVariantDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("ram")
    val ram: String? = null,

    @SerializedName("storage")
    val storage: String? = null,

    @SerializedName("price_override")
    val priceOverride: Double? = null,

    @SerializedName("is_in_stock")
    val isInStock: Boolean? = null,

    @SerializedName("colors")
    val colors: List<ProductColorDto>? = null
)
