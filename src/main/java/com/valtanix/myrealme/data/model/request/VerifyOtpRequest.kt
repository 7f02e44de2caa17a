/*
 * Gson request body that confirms a sign-up with the OTP sent to the email, plus a device secure
 * id and make that default to null, as in LoginRequest.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyOtpRequest(
    @SerializedName("email") val email: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("device_secure_id") val deviceSecureId: String? = null,
    @SerializedName("device_make") val deviceMake: String? = null,
)
