/*
 * Claims the daily reward through the repository, setting isClaiming on pointsState around the
 * call. It publishes Loading, then the success or error, on redeemStatus for RewardsEventHandler
 * to show.
 */
package app.rewards2

import app.core.CheckInDay
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

class ClaimDailyRewardAction(
    private val viewModel: RewardsViewModel,
    private val reward: CheckInDay
) {

    suspend fun claim() {

        val uiState = viewModel.pointsState
        val redeemStatus = viewModel.redeemStatus

        uiState.value = uiState.value.copy(isClaiming = true)
        redeemStatus.value = Loading

        when (val result = viewModel.rewardsRepository.claimDailyReward()) {

            is SuccessResult -> {

                // The repository's awarded amount wins; when it is null, the day's listed points
                // are reported instead.
                val awardedPoints = result.data.awardedPoints ?: reward.points

                redeemStatus.value =
                    SuccessResult(awardedPoints)
            }

            is ErrorResult -> {
                redeemStatus.value = ErrorResult(result.message)
            }

            Loading -> Unit
        }

        uiState.value = uiState.value.copy(isClaiming = false)
    }
}
