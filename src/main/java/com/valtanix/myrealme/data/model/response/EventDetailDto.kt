/*
 * Gson-mapped event, used both in the event list and for a single event. Dates are ISO
 * yyyy-MM-dd strings and the start time HH:mm; flag names the kind (Event, Promotion,
 * Announcement). Every field except id defaults to null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class EventDetailDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("flag") val flag: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("likes_count") val likesCount: Int? = null,
    @SerializedName("comments_count") val commentsCount: Int? = null,
    @SerializedName("is_liked") val isLiked: Boolean? = null,
)
