/*
 * Describes a device to register: model and manufacturer are required, while imei and purchase
 * date are nullable and default to null.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RegisterDeviceRequest(
    val imei: String? = null,

    @SerializedName("device_model")
    val deviceModel: String,

    @SerializedName("manufacturer")
    val manufacturer: String,

    @SerializedName("purchase_date")
    val purchaseDate: String? = null
)
