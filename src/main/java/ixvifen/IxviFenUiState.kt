/*
 * Immutable screen state for tier membership, which starts as loading with zero points and empty
 * lists.
 */
package ixvifen

data class IxviFenUiState(
    val isLoading: Boolean = true,
    val rewardPoints: Int = 0,
    val formattedRewardPoints: String = "0",
    val pointsToNextTier: Int = 0,
    val nextTierName: String = "",
    val tierProgressPercent: Int = 0,
    val showProgressToNextTier: Boolean = false,
    val tiers: List<IxviFenTierItem> = emptyList(),
    val benefits: List<IxviFenBenefitRow> = emptyList(),
    @JvmField val readMoreUrl: String? = null,
    val errorMessage: String? = null,
) {
    /**
     * Returns a copy with only errorMessage replaced, so isLoading and every other field keep
     * their current values.
     */
    fun withErrorMessage(errorMessage: String): IxviFenUiState = copy(errorMessage = errorMessage)
}
