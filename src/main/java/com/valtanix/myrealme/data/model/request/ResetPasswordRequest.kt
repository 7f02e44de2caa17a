/*
 * Carries an email, OTP and new password; email is nullable but has no default, so callers must
 * still pass it, even as null.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResetPasswordRequest(
    @SerializedName("email")
    val email: String?,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("new_password")
    val newPassword: String
)
