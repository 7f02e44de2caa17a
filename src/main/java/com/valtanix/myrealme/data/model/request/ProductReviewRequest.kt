/*
 * Carries a product rating and comment, each nullable and defaulting to null so either can be left
 * out.
 */
package com.valtanix.myrealme.data.model.request

import markers.ContainerMarker

import com.google.gson.annotations.SerializedName

@ContainerMarker
data class ProductReviewRequest(
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("comment")
    val comment: String? = null
)
