/*
 * Gson-mapped reply to registering a push token, with optional status and message.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class FcmTokenResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
