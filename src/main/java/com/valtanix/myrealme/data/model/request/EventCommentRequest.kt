/*
 * Gson request body holding an event comment's text under content.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventCommentRequest(
    @SerializedName("content") val content: String,
)
