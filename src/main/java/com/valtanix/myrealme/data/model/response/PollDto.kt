/*
 * Gson fills this poll record from JSON by the serialized key names, and every field except id
 * defaults to null when its key is missing.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Vote and end state arrive as separate nullable flags and counts, so callers must treat null as
 * unknown rather than as false or zero.
 */
data class PollDto(
    @SerializedName("id") val id: String,
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("image_url") val imageURL: String? = null,
    @SerializedName("options") val options: List<PollOptionDto>? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("has_voted") val hasVoted: Boolean? = null,
    @SerializedName("user_voted_option_index") val userVotedOptionIndex: Int? = null,
    @SerializedName("total_votes") val totalVotes: Int? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("is_ended") val isEnded: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
