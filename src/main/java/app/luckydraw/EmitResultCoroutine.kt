/*
 * Records the current campaign, then emits either the no-prize effect or a congratulations effect
 * for the award.
 */
package app.luckydraw

import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

internal suspend fun LuckyDrawViewModel.emitResult(isRetry: Boolean, award: LuckyDrawAwardDto?) {
    userPreferences.setEmail(uiState.value.campaignId)
    // A retry shows no prize even when an award is present.
    if (isRetry || award == null) {
        effects.emit(NoPrizeEffect)
    } else {
        effects.emit(ShowCongrats(award))
    }
}
