/*
 * Holds a logout reply's status and message strings, both null unless the JSON supplies them.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogoutResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
)
