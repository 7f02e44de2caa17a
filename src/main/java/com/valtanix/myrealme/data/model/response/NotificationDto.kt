/*
 * Gson-mapped notification: text, its type and the id of what it refers to, read state and
 * creation time. Every field except id defaults to null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class NotificationDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("notification_type") val notificationType: String? = null,
    @SerializedName("reference_id") val referenceId: String? = null,
    @SerializedName("is_read") val isRead: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
