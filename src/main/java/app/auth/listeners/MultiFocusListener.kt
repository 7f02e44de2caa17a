/*
 * Reacts to focus changes in three ways chosen by kind, and owner and field swap roles between
 * them. In kinds 0 and 1, owner is the EditText and field is the fragment that supplies the
 * context. In every other kind, owner is the EditProfileFragment and field is the ScrollView.
 */
package app.auth.listeners

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import app.luckydraw.TaskRunnable
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.auth.OtpFragment

class MultiFocusListener(
    val owner: Any?,
    val kind: Int,
    val field: Any?,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Swap the field background for the focused or unfocused state
                val drawable = (field as ForgotPasswordFragment).requireContext().getDrawable(if (hasFocus) 2131230922 else 2131230921)
                (owner as EditText).background = drawable
            }
            1 -> {
                val drawable = (field as OtpFragment).requireContext().getDrawable(if (hasFocus) 2131230922 else 2131230921)
                (owner as EditText).background = drawable
            }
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
