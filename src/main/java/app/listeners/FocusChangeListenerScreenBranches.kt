/*
 * The profile-screen branch of the shrinker-merged FocusChangeListener (every kind other than
 * 0-2: EditProfileFragment's country dropdown), set apart because EditProfileFragment does not
 * build yet. This file stays out of the build until that screen builds.
 */
package app.listeners

import android.view.View
import app.luckydraw.TaskRunnable
import app.ui.binding.FormBinding
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment

class FocusChangeListenerScreenBranches(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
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
