/*
 * Gson maps one poll option's text, index and vote count from JSON, and each stays null when its
 * key is absent.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class PollOptionDto(
    @SerializedName("text") val text: String? = null,
    @SerializedName("option_index") val optionIndex: Int? = null,
    @SerializedName("votes") val votes: Int? = null,
)
