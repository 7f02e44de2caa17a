/*
 * Gson-mapped survey question: its text, place in the survey, options, and the option the caller
 * picked if already answered.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class SurveyQuestionDto(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("options") val options: List<PollOptionDto>? = null,
    @SerializedName("user_option_index") val userOptionIndex: Int? = null,
)
