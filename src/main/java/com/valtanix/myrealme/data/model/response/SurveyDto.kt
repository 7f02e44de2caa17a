/*
 * Gson fills this survey record from JSON by the serialized key names, and every field except id
 * defaults to null when its key is missing.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class SurveyDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("questions") val questions: List<SurveyQuestionDto>? = null,
    @SerializedName("has_responded") val hasResponded: Boolean? = null,
    @SerializedName("has_voted") val hasVoted: Boolean? = null,
    @SerializedName("total_responses") val totalResponses: Int? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("is_ended") val isEnded: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
