/*
 * Fetches the user's award for a campaign and emits it for tracking. A failure is stored in
 * errorMessage instead of being emitted as an effect.
 */
package app.luckydraw

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

internal suspend fun LuckyDrawViewModel.fetchResult(campaignId: String?) {
    when (val result = luckyDrawRepository.fetchMyAward(campaignId)) {
        is SuccessResult -> effects.emit(ShowTracking(result.data))
        is ErrorResult -> {
            uiState.value = uiState.value.copy(errorMessage = result.message)
        }

        Loading -> Unit
    }
}
