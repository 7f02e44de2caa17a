/*
 * Holds a logout reply's status and message strings, both null unless the JSON supplies them.
 */
package com.valtanix.myrealme.data.model.response

import markers.ContainerMarker
import com.google.gson.annotations.SerializedName

@ContainerMarker
data class LogoutResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
)
