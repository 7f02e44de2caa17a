/*
 * Scrolls the forgot-password form to the bottom 250 ms after a field gains focus, posted on the
 * root view. Both kinds act the same, and losing focus does nothing. binding must be non-null at
 * the moment focus arrives.
 */
package app.auth.listeners

import android.view.View
import app.ui.binding.RegistrationFormBinding
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment

class DelayedFocusListener(
    val fragment: ForgotPasswordFragment,
    val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                if (hasFocus) {
                    (fragment.binding!! as RegistrationFormBinding).root.postDelayed({ fragment.scrollAllToBottom() }, 250L)
                }
            }
            else -> {
                if (hasFocus) {
                    (fragment.binding!! as RegistrationFormBinding).root.postDelayed({ fragment.scrollAllToBottom() }, 250L)
                }
            }
        }
    }
}
