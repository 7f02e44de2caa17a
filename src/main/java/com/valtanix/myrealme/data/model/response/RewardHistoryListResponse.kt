/*
 * Models a reward history response body: a nullable records list plus nullable total and
 * reward_points integers.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class RewardHistoryListResponse(
    @SerializedName("records") val records: List<RewardHistoryDto>? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("reward_points") val rewardPoints: Int? = null,
)
