/*
 * Handles one focus-change callback by running one of four behaviours selected by kind, casting
 * target to the type that behaviour needs. Kinds 0 and 1 update N2 objects directly, kind 2 posts
 * a task onto an award dialog's content view, and any other value opens a profile country dropdown
 * and posts a scroll task.
 */
package app.listeners

import android.view.View
import app.luckydraw.AwardClaimDialog
import app.luckydraw.TaskRunnable
import app.ui.binding.FormBinding
import app.ui.binding.ProfileFormBinding
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment

class FocusChangeListener(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Kind 0 never reads hasFocus; it passes u()'s result straight back into t().
                val phase = target as N2.d_2
                val shouldMark = phase.u()
                phase.t(shouldMark)
            }
            1 -> {
                val delegate = target as N2.k_2
                delegate.l = hasFocus
                delegate.q()
                // On focus loss the delegate is also reset with t(false) and m cleared, after q()
                // has already run with the new l.
                if (!hasFocus) {
                    delegate.t(false)
                    delegate.m = false
                }
            }
            2 -> {
                if (hasFocus) {
                    val dialog = target as AwardClaimDialog
                    val binding = dialog.binding
                    val content = (binding!! as FormBinding).contentView
                    val task = TaskRunnable(dialog, v!!, content, 0)
                    // Posting defers the task until the view's message queue runs, after this
                    // focus callback returns.
                    content.post(task)
                }
            }
            else -> {
                // Every kind other than 0–2, negatives included, lands here and requires an
                // EditProfileFragment with a non-null binding.
                if (hasFocus) {
                    val fragment = target as EditProfileFragment
                    val binding = fragment._binding
                    val dropdownView = (binding!! as ProfileFormBinding).countryDropdown
                    dropdownView.showDropDown()
                    val scrollView = fragment._binding
                    val scroll = (scrollView!! as ProfileFormBinding).scrollView
                    val dropdown = fragment._binding
                    val dropdownField = (dropdown!! as ProfileFormBinding).countryDropdown
                    val task = TaskRunnable(dropdownField, scroll, fragment)
                    scroll.post(task)
                }
            }
        }
    }
}
