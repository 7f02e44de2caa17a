/*
 * Holds the email and password for login, plus a device secure id and make that default to null
 * when the caller leaves them out.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    //Optional Device Data
    @SerializedName("device_secure_id")
    val deviceSecureId: String? = null,

    @SerializedName("device_make")
    val deviceMake: String? = null
)
