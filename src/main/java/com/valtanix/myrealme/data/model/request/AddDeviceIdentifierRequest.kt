/*
 * Gson request body carrying the device's secure id and an optional device make, which is null by
 * default.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddDeviceIdentifierRequest(
    @SerializedName("device_secure_id") val deviceSecureId: String,
    @SerializedName("device_make") val deviceMake: String? = null,
)
