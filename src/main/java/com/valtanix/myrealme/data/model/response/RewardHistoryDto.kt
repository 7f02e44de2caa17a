package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reward history list item (field names match the JSON).
 */
data class RewardHistoryDto(
    @SerializedName("id") val id: String,
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("reference_id") val referenceId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("type") val type: String? = null,
)
