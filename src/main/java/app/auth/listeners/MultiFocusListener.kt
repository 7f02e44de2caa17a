/*
 * Reacts to focus changes in three ways chosen by kind, and owner and field swap roles between
 * them. In kinds 0 and 1, owner is the EditText and field is the fragment that supplies the
 * context. In every other kind, owner is the EditProfileFragment and field is the ScrollView.
 * That kind waits in MultiFocusListenerScreenBranches.kt (out of the build) until EditProfileFragment builds.
 */
package app.auth.listeners

import android.view.View
import android.widget.EditText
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
        }
    }
}
