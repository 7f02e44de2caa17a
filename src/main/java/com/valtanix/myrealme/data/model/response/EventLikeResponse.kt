/*
 * Gson-mapped reply to liking an event: the new like count and whether the caller now likes it.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class EventLikeResponse(
    @SerializedName("likes_count") val likesCount: Int? = null,
    @SerializedName("is_liked") val isLiked: Boolean? = null,
)
