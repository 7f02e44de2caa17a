package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Rewards config body with an object root.
 */
data class RewardsConfigResponse(
    @SerializedName("tiers") val tiers: List<TierConfigTierDto>? = null,
    @SerializedName("benefits") val benefits: List<TierBenefitConfigDto>? = null,
    @SerializedName("read_more_url") val readMoreUrl: String? = null,
    @SerializedName("earn_points") val earnPoints: List<RewardConfigDto>? = null,
    @SerializedName("actions") val actions: List<RewardConfigDto>? = null,
    @SerializedName("reward_actions") val rewardActions: List<RewardConfigDto>? = null,
)
