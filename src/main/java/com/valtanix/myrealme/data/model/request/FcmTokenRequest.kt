/*
 * Gson request body that registers a push token. device_type is sent as android unless a caller
 * passes another value.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the device's FCM [token].
 *
 * [deviceType] defaults to [DEVICE_TYPE_ANDROID].
 */
@Keep
data class FcmTokenRequest(
    @SerializedName("token") val token: String,
    @SerializedName("device_type") val deviceType: String = DEVICE_TYPE_ANDROID,
) {
    @Keep
    companion object {
        /**
         * Default value for deviceType, shared as a compile-time constant.
         */
        const val DEVICE_TYPE_ANDROID: String = "android"
    }
}
