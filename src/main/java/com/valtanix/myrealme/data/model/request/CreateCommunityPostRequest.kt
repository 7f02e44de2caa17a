/*
 * Gson request body for a community post. It carries a topic id and text, plus an image URL that
 * stays null unless given.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateCommunityPostRequest(
    @SerializedName("topic_id") val topicId: String,
    @SerializedName("content") val content: String,
    /**
     * Optional image URL.
     */
    @SerializedName("image_url") val imageUrl: String? = null,
)
