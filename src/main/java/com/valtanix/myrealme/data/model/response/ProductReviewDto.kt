/*
 * Gson-mapped product review: reviewer name, rating, comment and time; only id is non-null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductReviewDto(
    @SerializedName("id") val id: String,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
