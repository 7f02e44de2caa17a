/*
 * Gson request body for a survey submission: one answer for each question the user answered.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveySubmitRequest(
    @SerializedName("answers") val answers: List<SurveyAnswerRequest>,
)
