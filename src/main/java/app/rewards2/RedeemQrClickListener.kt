/*
 * One listener class serves several views, and each instance is fixed to one action code when it
 * is built. onClick looks up the fragment's navigation controller, binding, ViewModel and child
 * fragment manager at click time instead of holding them.
 */
package app.rewards2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment
import kotlinx.coroutines.launch

/**
 * Click listener for RedeemQrFragment.
 *
 * Actions:
 *   [ACTION_BACK]    — navigate up
 *   [ACTION_CONFIRM] — hide keyboard + submit redemption
 *   [ACTION_HISTORY] — show redemption history dialog (also for any other value)
 */
class RedeemQrClickListener(
    private val fragment: RedeemQrFragment,
    private val action: Int,
) : View.OnClickListener {

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_CONFIRM = 1
        const val ACTION_HISTORY = 2
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_BACK -> fragment.findNavController().navigateUp()

            ACTION_CONFIRM -> {
                // Falls back to the root view when the activity has no focused view or is
                // detached, so there is always a view whose window token can close the keyboard.
                val focused = fragment.activity?.currentFocus ?: fragment.binding.root
                focused.clearFocus()
                val imm = fragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(focused.windowToken, 0)

                val vm = fragment.viewModel
                val state = vm.mutableUiState.value
                // A submission needs both a parsable integer and canSubmit() on the same state
                // snapshot. Digit strings too long for Int give null here, and then nothing is
                // sent.
                val redeemValue = state.pointsInput.toIntOrNull()
                if (redeemValue != null && state.canSubmit()) {
                    vm.viewModelScope.launch {
                        vm.loadQrCode(redeemValue)
                    }
                }
            }

            else -> {
                val fm = fragment.childFragmentManager
                // The tag lookup stops repeated taps from stacking a second history dialog. The
                // state checks avoid calling show after the manager has saved its state or been
                // destroyed, where the commit would throw.
                if (!fm.isStateSaved && !fm.isDestroyed &&
                    fm.findFragmentByTag("RedemptionHistoryDialog") == null
                ) {
                    RewardsFragment2().show(fm, "RedemptionHistoryDialog")
                }
            }
        }
    }
}
