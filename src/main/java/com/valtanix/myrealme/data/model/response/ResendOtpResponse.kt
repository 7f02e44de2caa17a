/*
 * Gson-mapped reply to an OTP resend, with optional status and message.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class ResendOtpResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
