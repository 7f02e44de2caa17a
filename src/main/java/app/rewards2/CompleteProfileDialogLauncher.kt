/*
 * Shows the profile-completion dialog in the fragment's child fragment manager. The dialog gets
 * the user name, percent and message as arguments, with a UiAction as its callbacks.
 */
package app.rewards2

import androidx.core.os.bundleOf
import app.auth.listeners.UiAction
import app.ui.screens.ProgressDialogFragment
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment

class CompleteProfileDialogLauncher(
    private val profileInfo: ProfileCompletionState,
    private val fragment: RedeemQrFragment
) {

    fun launch() {
        val info = profileInfo
        val fm = fragment.childFragmentManager
        val userName = info.fullName
        val message = fragment.getString(R.string.txt_complete_profile_content)
        val uiAction = UiAction(5, fragment)

        fun showProfileDialog() {
            // Showing a dialog after state is saved throws, so the call quietly does nothing
            // instead.
            if (fm.isStateSaved || fm.isDestroyed) return
            // The fixed tag keeps a second call from stacking a duplicate dialog.
            if (fm.findFragmentByTag("CompleteProfileDialog") != null) return

            ProgressDialogFragment().apply {
                arguments = bundleOf(
                    "arg_name" to userName,
                    "arg_percent" to info.progress,
                    "arg_message" to message
                )
                callbacks = uiAction
            }.show(fm, "CompleteProfileDialog")
        }

        showProfileDialog()
    }
}
