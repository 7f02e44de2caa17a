/*
 * Gson-mapped reply shared by forgot-password and reset-password, with optional status and
 * message.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
