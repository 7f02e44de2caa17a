/*
 * Carries a product rating and comment, each nullable and defaulting to null so either can be left
 * out.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductReviewRequest(
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("comment")
    val comment: String? = null
)
