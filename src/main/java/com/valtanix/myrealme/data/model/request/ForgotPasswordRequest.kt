/*
 * Gson request body carrying the email address for a password reset.
 */
package com.valtanix.myrealme.data.model.request

import app.annotation.ContainerMarker
import com.google.gson.annotations.SerializedName

@ContainerMarker
data class ForgotPasswordRequest(
    @SerializedName("email") val email: String,
)
