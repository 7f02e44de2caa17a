/*
 * The profile-screen branch of the shrinker-merged MultiFocusListener (every kind other than 0
 * and 1: owner is the EditProfileFragment, field its ScrollView), set apart because
 * EditProfileFragment does not build yet. This file stays out of the build until that screen builds.
 */
package app.auth.listeners

import android.view.View
import android.widget.ScrollView
import app.luckydraw.TaskRunnable
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment

class MultiFocusListenerScreenBranches(
    val owner: Any?,
    val kind: Int,
    val field: Any?,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            else -> {
                if (hasFocus) {
                    val focused = view!!
                    val scrollView = field as ScrollView
                    val fragment = owner as EditProfileFragment
                    // Only gaining focus does anything here; the work is posted so it runs from
                    // the ScrollView's queue after this focus callback returns, and view must be
                    // non-null.
                    scrollView.post(TaskRunnable(focused, scrollView, fragment))
                }
            }
        }
    }
}
