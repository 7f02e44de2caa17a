/*
 * Carries the index of the chosen poll option, serialized by Gson as option_index.
 */
package com.valtanix.myrealme.data.model.request

import markers.ContainerMarker

import com.google.gson.annotations.SerializedName

@ContainerMarker
data class PollVoteRequest(
    @SerializedName("option_index")
    val optionIndex: Int
)
