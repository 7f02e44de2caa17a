/*
 * Gson-mapped record of a registered device, with its owner, IMEI, model, status, and purchase,
 * submission, verification and creation times kept as strings.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * id, imei and status carry no SerializedName because their JSON keys already match.
 */
data class RegisterDeviceResponse(
    val id: String,
    @SerializedName("user_id") val userId: String,
    val imei: String? = null,
    @SerializedName("device_model") val deviceModel: String = "",
    @SerializedName("purchase_date") val purchaseDate: String?,
    val status: String,
    @SerializedName("submitted_at") val submittedAt: String?,
    @SerializedName("verified_at") val verifiedAt: String?,
    @SerializedName("created_at") val createdAt: String?
)
