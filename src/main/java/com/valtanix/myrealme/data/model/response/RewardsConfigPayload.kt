/*
 * Holds the normalized rewards config: non-null lists that default to empty, and an optional
 * read-more URL.
 */
package com.valtanix.myrealme.data.model.response

data class RewardsConfigPayload(
    val earnPoints: List<RewardConfigDto> = emptyList(),
    val tiers: List<TierConfigTierDto> = emptyList(),
    val benefits: List<TierBenefitConfigDto> = emptyList(),
    val readMoreUrl: String? = null,
)
