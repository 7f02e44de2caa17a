/*
 * Reacts to text edits in the forgot-password form, with caseIndex choosing which field's rules
 * apply. Only afterTextChanged does any work, and both before-change callbacks are empty for every
 * index. Index 0 refreshes strength, error and submit state from the password input, while any
 * other index only rechecks the confirm-password error.
 */
package app.auth.listeners

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.RegistrationFormBinding
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment

class ForgotPasswordTextWatcher(
    val fragment: ForgotPasswordFragment,
    val caseIndex: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (caseIndex) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (caseIndex) {
            0 -> {}
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (caseIndex) {
            // The order matters: strength and the password error are updated before the
            // confirm-password check, and the submit button is updated last, after both errors are
            // current.
            0 -> {
                fragment.updatePasswordStrength()
                val binding = fragment.binding as RegistrationFormBinding
                val pass = binding.notesInput.text?.toString() ?: ""
                t5_2.a(binding.passwordLayout, true)

                // The second argument is true only when the password is non-empty and fails
                // isStrongPassword, so an empty field is never flagged.
                t5_2.b(binding.passwordLayout, pass.isNotEmpty() && !ForgotPasswordFragment.isStrongPassword(pass))
                ForgotPasswordFragment.updateConfirmPasswordError(fragment)
                fragment.updateSubmitButton()
            }
            else -> {
                ForgotPasswordFragment.updateConfirmPasswordError(fragment)
            }
        }
    }
}
