/*
 * Gson-mapped reply to registering the device identifier; a null or blank status, or "success" in
 * any case, counts as stored.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class AddDeviceIdentifierResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
