/*
 * Gson reads a page of community posts from the records key and a total count; either may be
 * null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class CommunityPostListResponse(
    @SerializedName("records") val records: List<CommunityPostDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
