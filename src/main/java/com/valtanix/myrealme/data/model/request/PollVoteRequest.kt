/*
 * Carries the index of the chosen poll option, serialized by Gson as option_index.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PollVoteRequest(
    @SerializedName("option_index")
    val optionIndex: Int
)
