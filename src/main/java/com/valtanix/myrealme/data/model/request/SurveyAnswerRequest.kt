/*
 * One answer of a survey submission: the question id and the index of the chosen option.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyAnswerRequest(
    @SerializedName("question_id") val questionId: String,
    @SerializedName("option_index") val optionIndex: Int,
)
