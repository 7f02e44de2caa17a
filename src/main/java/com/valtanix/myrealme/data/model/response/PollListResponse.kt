/*
 * Gson reads a list of polls from the records key and a total count, and either may be null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class PollListResponse(
    @SerializedName("records") val records: List<PollDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
