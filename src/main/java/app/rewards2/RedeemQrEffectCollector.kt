/*
 * Collects the view model's user-preferences flow with a StateCollector until cancelled.
 */
package app.rewards2

import app.comments.flow.StateCollector

class RedeemQrEffectCollector(
    private val viewModel: RewardsViewModel2
) {
    suspend fun collectEffects() {
        viewModel.userPreferences.userStore.collect(StateCollector(8, viewModel))
    }
}
