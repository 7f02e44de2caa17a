/*
 * Gson reads a page of event comments from the records key and a total count; either may be null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class EventCommentsListResponse(
    @SerializedName("records") val records: List<EventCommentDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
