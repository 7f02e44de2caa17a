/*
 * Gson request body for a lucky-draw spin: the device's serial number and secure id.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class LuckyDrawSpinRequest(
    @SerializedName("device_serial_num") val deviceSerialNum: String,
    @SerializedName("device_secure_id") val deviceSecureId: String? = null,
)
