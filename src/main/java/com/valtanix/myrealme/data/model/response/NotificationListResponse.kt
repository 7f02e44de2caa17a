/*
 * Gson maps a notification page of items, total and unread_count into this class, with any missing
 * key left null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class NotificationListResponse(
    @SerializedName("items") val items: List<NotificationDto>? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("unread_count") val unreadCount: Int? = null,
)
