/*
 * The lucky-draw steps the home screen's banner starts on the shared LuckyDrawViewModel: a pending
 * delivery address, the delivery status of a won award, and the claim of an award; and the
 * dialogs the home screen shows for the view model's outcomes.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.di2.ProfileCompletion
import app.luckydraw.AwardClaimDialog
import app.luckydraw.AwardDetailFragment
import app.luckydraw.AwardHistoryFragment
import app.luckydraw.LuckyDrawAwardFragment
import app.luckydraw.LuckyDrawEvent
import app.luckydraw.NoPrizeEffect
import app.luckydraw.ShowAlreadySpun
import app.luckydraw.ShowCongrats
import app.luckydraw.ShowHistory
import app.luckydraw.ShowServerMessage
import app.luckydraw.ShowTracking
import app.ui.screens.MessageDialogFragment
import com.google.gson.Gson
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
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

/**
 * Shows a lucky-draw outcome of the shared view model over the home screen: a won award, its
 * delivery state, the award list, the address form for a physical award, or a message for no
 * prize, an earlier spin or a server error. Each dialog opens once under its tag.
 */
fun HomeFragment.showLuckyDrawEffect(effect: LuckyDrawEvent) {
    val fm = childFragmentManager
    if (fm.isStateSaved || fm.isDestroyed) return
    val messages = MessageDialogFragment.counter
    val title = getString(R.string.error_lucky_title)
    val (dialog: DialogFragment, tag) = when (effect) {
        is ShowCongrats -> AwardDetailFragment().apply { arguments = bundleOf("arg_award_json" to Gson().toJson(effect.award)) } to "LuckyDrawAwardDialog"
        is ShowTracking -> LuckyDrawAwardFragment().apply { arguments = bundleOf("arg_award_json" to Gson().toJson(effect.award)) } to "LuckyDrawTrackingDialog"
        is ShowHistory -> AwardHistoryFragment().apply { arguments = bundleOf("arg_awards_json" to Gson().toJson(effect.awards)) } to "LuckyDrawHistoryDialog"
        is ShowAddress -> AwardClaimDialog().apply {
            arguments = bundleOf(AwardClaimDialog.ARG_AWARD_ID to effect.awardId, AwardClaimDialog.ARG_PERCENT to effect.completionPercent)
        } to "LuckyDrawAddressDialog"
        is NoPrizeEffect -> return messages.d(fm, title, getString(R.string.lucky_no_prize_message), null)
        is ShowAlreadySpun -> return messages.d(fm, title, effect.message ?: getString(R.string.lucky_already_spun), null)
        is ShowServerMessage -> return messages.d(fm, title, effect.message, null)
        else -> return
    }
    if (fm.findFragmentByTag(tag) == null) dialog.show(fm, tag)
}
