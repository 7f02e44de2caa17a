/*
 * Gson reads a page of post comments from the records key and a total count; either may be null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class CommunityCommentsListResponse(
    @SerializedName("records") val records: List<CommunityCommentDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
