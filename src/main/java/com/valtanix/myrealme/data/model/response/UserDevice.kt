/*
 * Gson model of a user's device object: model name, active flag and IMEI, each nullable and null
 * when absent.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserDevice(
    @field:SerializedName("device_model")
    val deviceModel: String? = null,

    @field:SerializedName("is_active")
    val isActive: Boolean? = null,

    @field:SerializedName("imei")
    val imei: String? = null,




    )
