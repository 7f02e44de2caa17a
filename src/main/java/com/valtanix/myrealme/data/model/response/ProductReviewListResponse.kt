/*
 * Gson reads a page of product reviews from the records key and a total count; either may be
 * null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductReviewListResponse(
    @SerializedName("records") val records: List<ProductReviewDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
