/*
 * Adds a step-back backspace to a row of OTP boxes, for ForgotPasswordFragment (kind 0) or
 * OtpFragment (any other kind). Both fragments expose otpFields in box order, and index is this
 * field's position in that list.
 */
package app.auth.listeners

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import base.BaseFragment
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.auth.OtpFragment

class BackspaceKeyListener(
    val field: EditText,
    val index: Int,
    val owner: BaseFragment<*>,
    val kind: Int,
) : View.OnKeyListener {

    // Backspace on an empty OTP box moves focus to the previous box
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        when (kind) {
            0 -> {
                // Only the key-down half of the press is acted on, so one press moves focus at
                // most once.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    val text: CharSequence? = field.text
                    if (text.isNullOrEmpty()) {
                        if (index > 0) {
                            val previous = (owner as ForgotPasswordFragment).otpFields[index - 1]
                            previous.requestFocus()
                            // The cursor goes to the end of the previous box and the event is
                            // consumed, so this press deletes nothing and the next backspace works
                            // on that box's text. Box 0, or a box that still has text, returns
                            // false, and the EditText handles the key normally.
                            previous.setSelection(previous.length())
                            return true
                        }
                    }
                }
                return false
            }
            else -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    val text: CharSequence? = field.text
                    if (text.isNullOrEmpty()) {
                        if (index > 0) {
                            val previous = (owner as OtpFragment).otpFields[index - 1]
                            previous.requestFocus()
                            previous.setSelection(previous.length())
                            return true
                        }
                    }
                }
                return false
            }
        }
    }
}
