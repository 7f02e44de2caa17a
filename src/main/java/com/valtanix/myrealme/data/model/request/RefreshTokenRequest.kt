/*
 * Wraps a single refresh token, serialized by Gson under the key refresh_token.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenRequest(
    @SerializedName("refresh_token")
    val refreshToken: String
)
