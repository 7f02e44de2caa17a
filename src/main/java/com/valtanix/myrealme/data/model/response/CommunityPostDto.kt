/*
 * Gson-mapped community post with its topic, author, counters and the caller's like state. Every
 * field except id defaults to null when its key is missing.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class CommunityPostDto(
    @SerializedName("id") val id: String,
    @SerializedName("topic_id") val topicId: String? = null,
    @SerializedName("topic") val topic: CommunityTopicDto? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("author") val author: AuthorDto? = null,
    @SerializedName("likes_count") val likesCount: Int? = null,
    @SerializedName("comments_count") val commentsCount: Int? = null,
    @SerializedName("is_liked") val isLiked: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
