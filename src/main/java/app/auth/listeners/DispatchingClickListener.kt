/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor's kind picks a
 * branch, and target is cast to the type that branch expects. The branch then calls that object's
 * own close, dismiss, submit or toggle logic. Nothing is kept between clicks beyond these two
 * values, so each click reads everything fresh from target. A target of the wrong type throws at
 * the cast, and so does a null target in every branch except 10.
 */
package app.auth.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.community.ImportFragment
import app.di2.BundleFactory
import app.home.HomeActionHandler
import app.listeners.ActionHandler
import app.listeners.PasswordToggleController
import app.listeners.SearchInputController
import app.luckydraw.AwardClaimDialog
import app.luckydraw.AwardHistoryFragment
import app.luckydraw.LuckyDrawAwardFragment
import app.rewards2.PointsSummaryDialog
import app.rewards2.RewardsFragment2
import app.ui.binding.RegistrationFormBinding
import app.ui.screens.MessageDialogFragment
import app.ui.screens.UpdateDialogFragment
import app.dashboard.ui.RatingFragment
import app.polls.state.PollPointsAwardedDialog
import com.google.android.gms.internal.mlkit_vision_barcode.B5_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import com.valtanix.myrealme.ui.legal.LegalDocumentActivity
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import com.valtanix.myrealme.ui.webview.WebViewActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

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
                val otp = fragment.enteredOtp()
                // An OTP shorter than six digits is rejected before submitting
                if (otp.length < 6) {
                    fragment.showError(fragment.getString(2132017338))
                } else {
                    val viewModel = fragment.viewModel
                    val password = (fragment.binding!! as RegistrationFormBinding).passwordInput.text.toString()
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
                val topicId = fragment.viewModel.uiState.value.topicId
                if (topicId != null) {
                    val manager = fragment.childFragmentManager
                    // The dialog is skipped when the manager has saved its state or is destroyed,
                    // since a commit would fail then. It is also skipped when a dialog with this
                    // tag already exists, so a quick double tap opens only one.
                    if (!manager.isStateSaved && !manager.isDestroyed && manager.findFragmentByTag("CreateCommunityPostDialog") == null) {
                        val dialog = ImportFragment()
                        dialog.arguments = BundleFactory.create("topicId" to topicId)
                        dialog.show(manager, "CreateCommunityPostDialog")
                    }
                }
            }
            4 -> {
                val controller = target as SearchInputController
                val editText = controller.editText
                if (editText != null) {
                    editText.text?.clear()
                    controller.refreshState()
                }
            }
            5 -> (target as ActionHandler).handleClick()
            6 -> {
                val controller = target as PasswordToggleController
                val textField = controller.textField
                if (textField != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // restored afterwards, because the swap can move it; selectionEnd is -1 when
                    // there is no selection, hence the check below.
                    val selectionEnd = textField.selectionEnd
                    val current = controller.textField
                    // A masked field becomes plain text, and anything else, including a field with
                    // no method set, becomes masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        controller.textField!!.transformationMethod = null
                    } else {
                        controller.textField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        controller.textField!!.setSelection(selectionEnd)
                    }
                    controller.refreshState()
                }
            }
            7 -> B5_2.a(target as EventsListingFragment).o()
            8 -> (target as HomeActionHandler).invoke()
            9 -> (target as HomeActionHandler).invoke()
            // Unlike kinds 8 and 9, a null target is accepted here and the click then does
            // nothing.
            10 -> (target as HomeActionHandler?)?.invoke()
            11 -> (target as AwardClaimDialog).dismiss()
            12 -> (target as AwardHistoryFragment).dismiss()
            13 -> (target as LuckyDrawAwardFragment).dismiss()
            14 -> B5_2.a(target as NotificationsFragment).o()
            15 -> (target as PollPointsAwardedDialog).dismiss()
            16 -> B5_2.a(target as PollsFragment).o()
            17 -> (target as RatingFragment).submitRating()
            18 -> B5_2.a(target as ProductsListingFragment).o()
            19 -> {
                val picker = target as MaterialDatePicker<*>
                picker.G1.isEnabled = picker.g0().p()
                picker.E1.toggle()
                // Flips t1 between 1 and 0: a value of 1 becomes 0, while 0 or any other value
                // becomes 1.
                picker.t1 = if (picker.t1 != 1) 1 else 0
                picker.k0(picker.E1)
                picker.j0()
            }
            20 -> (target as PointsSummaryDialog).dismiss()
            21 -> (target as RewardsFragment2).dismiss()
            22 -> B5_2.a(target as RewardsFragment).o()
            23 -> (target as LegalDocumentActivity).finish()
            24 -> (target as QrScannerActivity).finish()
            else -> (target as WebViewActivity).handleBack()
        }
    }
}
