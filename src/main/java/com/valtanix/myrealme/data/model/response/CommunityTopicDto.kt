/*
 * Gson-mapped community topic; only id is non-null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Appears both as the topic nested in a CommunityPostDto and as a CommunityTopicListResponse
 * record, so a key change here affects both replies.
 */
data class CommunityTopicDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
