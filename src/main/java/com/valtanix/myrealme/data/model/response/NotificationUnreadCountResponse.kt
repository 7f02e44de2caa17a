/*
 * Gson reads the unread_count key into unreadCount, which stays null when the key is absent.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class NotificationUnreadCountResponse(
    @SerializedName("unread_count") val unreadCount: Int? = null,
)
