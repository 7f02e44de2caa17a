/*
 * Carries only an email, serialized by Gson under the key email.
 */
package com.valtanix.myrealme.data.model.request

import markers.ContainerMarker

import com.google.gson.annotations.SerializedName

@ContainerMarker
data class ResendOtpRequest(
    @SerializedName("email")
    val email: String
)
