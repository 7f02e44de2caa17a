/*
 * Holds the JSON reply to a survey submission, with snake_case keys mapped to properties through
 * Gson.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a reply without points still parses.
 */
data class SurveySubmitResponse(
    @SerializedName("status")          val status: String? = null,
    @SerializedName("message")         val message: String? = null,
    @SerializedName("awarded_points")  val awardedPoints: Int? = null,
    @SerializedName("new_balance")     val newBalance: Int? = null
)
