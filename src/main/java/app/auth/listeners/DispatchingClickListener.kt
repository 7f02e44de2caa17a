/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor's kind picks a
 * branch, and target is cast to the type that branch expects. The branch then calls that object's
 * own close, dismiss, submit or toggle logic. Nothing is kept between clicks beyond these two
 * values, so each click reads everything fresh from target. A target of the wrong type throws at
 * the cast, and so does a null target in every branch except 10.
 */
package app.auth.listeners

import android.view.View
import app.community.ImportFragment
import app.di2.BundleFactory
import app.home.HomeActionHandler
import app.luckydraw.AwardClaimDialog
import app.luckydraw.AwardHistoryFragment
import app.luckydraw.LuckyDrawAwardFragment
import app.rewards2.PointsSummaryDialog
import app.rewards2.RewardsFragment2
import app.ui.binding.RegistrationFormBinding
import app.ui.screens.MessageDialogFragment
import app.ui.screens.UpdateDialogFragment
import app.polls.state.PollPointsAwardedDialog
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import com.valtanix.myrealme.ui.legal.LegalDocumentActivity
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import com.valtanix.myrealme.ui.webview.WebViewActivity
import app.dashboard.ui.RatingFragment
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

/**
 * kind and target must be chosen as a matching pair when constructing; kinds above 24 and negative
 * kinds all fall through to the WebViewActivity branch.
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ForgotPasswordFragment
                val otp = fragment.getOtpCode()
                // An OTP shorter than six digits is rejected before submitting
                if (otp.length < 6) {
                    fragment.showError(fragment.getString(2132017338))
                } else {
                    val viewModel = fragment.getViewModel()
                    val password = (fragment.binding!! as RegistrationFormBinding).notesInput.text.toString()
                    val account = fragment.account
                    // An OTP of six or more characters can still be blank, e.g. six spaces, so it
                    // is checked again together with the password; if either is blank, the
                    // missing-fields error is shown instead of submitting.
                    if (otp.isNotBlank() && password.isNotBlank()) {
                        // Both calls run in viewModelScope, so the work is bound to the view model
                        // rather than to the click or the fragment's view.
                        viewModel.viewModelScope.launch { viewModel.resetPassword(account, password, otp) }
                    } else {
                        viewModel.viewModelScope.launch { viewModel.showMissingFieldsError() }
                    }
                }
            }
            1 -> {
                val dialog = target as UpdateDialogFragment
                // onClose may be null, and the dialog is dismissed whether or not a callback is
                // set.
                dialog.onClose?.invoke()
                dialog.dismiss()
            }
            2 -> (target as MessageDialogFragment).dismiss()
            3 -> {
                val fragment = target as CommunityFragment
                val topicId = fragment.viewModel.uiState.value.selectedTopicId
                if (topicId != null) {
                    val manager = fragment.childFragmentManager
                    // The dialog is skipped when the manager has saved its state or is destroyed,
                    // since a commit would fail then. It is also skipped when a dialog with this
                    // tag already exists, so a quick double tap opens only one.
                    if (!manager.isStateSaved && !manager.isDestroyed && manager.findFragmentByTag("CreateCommunityPostDialog") == null) {
                        val dialog = ImportFragment()
                        dialog.arguments = BundleFactory.toBundle("topicId" to topicId)
                        dialog.show(manager, "CreateCommunityPostDialog")
                    }
                }
            }
            7 -> (target as EventsListingFragment).findNavController().popBackStack()
            8 -> (target as HomeActionHandler).invoke()
            9 -> (target as HomeActionHandler).invoke()
            // Unlike kinds 8 and 9, a null target is accepted here and the click then does
            // nothing.
            10 -> (target as HomeActionHandler?)?.invoke()
            11 -> (target as AwardClaimDialog).dismiss()
            12 -> (target as AwardHistoryFragment).dismiss()
            13 -> (target as LuckyDrawAwardFragment).dismiss()
            14 -> (target as NotificationsFragment).findNavController().popBackStack()
            15 -> (target as PollPointsAwardedDialog).dismiss()
            16 -> (target as PollsFragment).findNavController().popBackStack()
            17 -> (target as RatingFragment).submitReview()
            18 -> (target as ProductsListingFragment).findNavController().popBackStack()
            20 -> (target as PointsSummaryDialog).dismiss()
            21 -> (target as RewardsFragment2).dismiss()
            22 -> (target as RewardsFragment).findNavController().popBackStack()
            23 -> (target as LegalDocumentActivity).finish()
            24 -> (target as QrScannerActivity).finish()
            else -> (target as WebViewActivity).handleBack()
        }
    }
}
