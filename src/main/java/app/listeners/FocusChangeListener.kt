/*
 * Handles one focus-change callback by running one of four behaviours selected by kind, casting
 * target to the type that behaviour needs. Kinds 0 and 1 update N2 objects directly, kind 2 posts
 * a task onto an award dialog's content view, and any other value opens a profile country dropdown
 * and posts a scroll task.
 * FocusChangeListenerLibraryBranches.kt now holds kinds 0 and 1 (Material end-icon
 * delegates); it stays out of the build.
 */
package app.listeners

import android.view.View
import app.luckydraw.AwardClaimDialog
import app.luckydraw.TaskRunnable
import app.ui.binding.ProfileFormBinding
import app.ui.binding.FormBinding
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment

class FocusChangeListener(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    /** The award claim dialog's form fields: kind 2. */
    constructor(dialog: AwardClaimDialog) : this(2, dialog)

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            2 -> {
                if (hasFocus) {
                    val dialog = target as AwardClaimDialog
                    val binding = dialog.binding
                    val content = (binding!! as ProfileFormBinding).scrollView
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
                    val binding = fragment.binding
                    val dropdownView = (binding!! as FormBinding).countryDropdown
                    dropdownView.showDropDown()
                    val scrollView = fragment.binding
                    val scroll = (scrollView!! as FormBinding).scrollView
                    val dropdown = fragment.binding
                    val dropdownField = (dropdown!! as FormBinding).countryDropdown
                    val task = TaskRunnable(dropdownField, scroll, fragment)
                    scroll.post(task)
                }
            }
        }
    }
}
