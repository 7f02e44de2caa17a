/*
 * Gson-mapped reply of signup, verify-otp, login and refresh: the token pair with its type and
 * lifetime in seconds, and the signed-in user when the server embeds it. Every field is nullable,
 * so callers treat a reply without an access token as no session.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("message") val message: String? = null,
)
