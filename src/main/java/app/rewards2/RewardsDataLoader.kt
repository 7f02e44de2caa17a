/*
 * Rebuilds pointsState whenever the profile, check-in or minRedeemPoints flow emits, once all
 * three have emitted at least once, keeping the claiming flag and earn tasks already in the state.
 * The minRedeemPoints value is passed in as the streak value, and load() stays suspended while it
 * collects.
 */
package app.rewards2

import app.comments.flow.StateCollector
import kotlinx.coroutines.flow.combine

class RewardsDataLoader(
    private val viewModel: RewardsViewModel
    ) {
    suspend fun load() {
        val stateBuilder = RewardsStateBuilder(viewModel)
        combine(
            viewModel.userPreferences.userStore,
            viewModel.rewardsRepository.claimState,
            viewModel.minRedeemPoints
        ) { profile, dailyCheckIn, streakDays ->

            stateBuilder.build(profile, dailyCheckIn, streakDays)

        }.collect { finalState ->
            StateCollector(10, viewModel).emit(finalState)
        }
    }
}
