/*
 * Gson request body holding a community comment's text under content.
 */
package com.valtanix.myrealme.data.model.request

import app.annotation.ContainerMarker
import com.google.gson.annotations.SerializedName

@ContainerMarker
data class CreateCommunityCommentRequest(
    @SerializedName("content") val content: String,
)
