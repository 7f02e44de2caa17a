/*
 * Gson request body with the delivery address for a physical lucky-draw award; only the second
 * address line is optional.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class LuckyDrawAddressRequest(
    @SerializedName("address_line1") val addressLine1: String,
    @SerializedName("address_line2") val addressLine2: String? = null,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("postal_code") val postalCode: String,
    @SerializedName("country") val country: String,
    @SerializedName("phone") val phone: String,
)
