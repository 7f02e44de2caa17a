/*
 * Holds the server's reply to a poll vote as Gson reads it from snake_case JSON keys; any absent
 * key stays null.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PollVoteResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("awarded_points") val awardedPoints: Int? = null,
    @SerializedName("new_balance") val newBalance: Int? = null
)
