/*
 * Holds the QR token that Gson reads from the response's "qr_token" JSON field.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class GenerateQrCodeResponse(
    @SerializedName("qr_token")
    val qrToken: String
)
