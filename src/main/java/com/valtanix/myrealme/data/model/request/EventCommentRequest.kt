/*
 * Gson request body holding an event comment's text under content.
 */
package com.valtanix.myrealme.data.model.request

import app.annotation.ContainerMarker
import com.google.gson.annotations.SerializedName

@ContainerMarker
data class EventCommentRequest(
    @SerializedName("content") val content: String,
)
