/*
 * The lucky-draw steps the home screen's banner starts on the shared LuckyDrawViewModel: a pending
 * delivery address, the delivery status of a won award, and the claim of an award.
 */
package app.home

import app.di2.ProfileCompletion
import app.luckydraw.LuckyDrawViewModel
import app.luckydraw.ShowAddress
import kotlinx.coroutines.flow.first
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

/** An award waits for its delivery address: opens the address step for it, as handleAward does. */
suspend fun LuckyDrawViewModel.openPendingCampaign(pendingAwardId: String) {
    effects.emit(ShowAddress(pendingAwardId, ProfileCompletion.profilePercent(authRepository.userProfile.first())))
}

/** Shows where a won award's delivery stands (the view model's tracking effect). */
suspend fun LuckyDrawViewModel.openDeliveryStatus(resolvedId: String?, award: LuckyDrawAwardDto?, campaignId: String?) {
    handleAward(award)
}

/** Claims a won award; with nothing won there is nothing to claim. */
suspend fun LuckyDrawViewModel.claimAward(award: LuckyDrawAwardDto?, resolvedId: String?, campaignId: String?, showResult: Boolean) {
    if (award != null) claimAward(award)
}
