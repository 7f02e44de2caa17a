/*
 * Holds the reply to a daily reward claim as Gson reads it from snake_case JSON keys; any absent
 * key stays null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class DailyClaimResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("awarded_points") val awardedPoints: Int? = null,
    @SerializedName("new_balance") val newBalance: Int? = null
)
