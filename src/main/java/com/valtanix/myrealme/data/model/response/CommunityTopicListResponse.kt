/*
 * Gson reads a page of community topics from the records key and a total count; either may be
 * null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class CommunityTopicListResponse(
    @SerializedName("records") val records: List<CommunityTopicDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
