/*
 * Carries only an email, serialized by Gson under the key email.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResendOtpRequest(
    @SerializedName("email")
    val email: String
)
