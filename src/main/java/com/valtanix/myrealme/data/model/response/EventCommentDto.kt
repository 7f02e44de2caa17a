/*
 * Gson-mapped comment on an event, with its author; every field except id defaults to null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class EventCommentDto(
    @SerializedName("id") val id: String,
    @SerializedName("content") val content: String? = null,
    @SerializedName("author") val author: AuthorDto? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
