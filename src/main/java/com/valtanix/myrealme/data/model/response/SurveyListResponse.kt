/*
 * Gson reads a list of surveys from the records key and a total count, and either may be null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class SurveyListResponse(
    @SerializedName("records") val records: List<SurveyDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
