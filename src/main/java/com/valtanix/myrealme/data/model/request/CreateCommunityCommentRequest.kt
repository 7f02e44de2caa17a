/*
 * Gson request body holding a community comment's text under content.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateCommunityCommentRequest(
    @SerializedName("content") val content: String,
)
