/*
 * Gson reads a page of products from the records key and a total count; either may be null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductListResponse(
    @SerializedName("records") val records: List<ProductDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
