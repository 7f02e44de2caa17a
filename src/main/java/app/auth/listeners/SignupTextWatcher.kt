/*
 * Reacts to edits in the signup form. Each watcher is bound to a fragment and a field index, and
 * after every change it dispatches on that index to the matching layout. Index 4 also refreshes
 * password strength and the match check, and any other index only reruns the match check.
 */
package app.auth.listeners

import android.text.Editable
import android.text.TextWatcher
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.auth.SignupFragment

class SignupTextWatcher(
    private val fragment: SignupFragment,
    private val field: Int
) : TextWatcher {
    override fun beforeTextChanged(editable: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(editable: CharSequence?, start: Int, before: Int, count: Int) { }
    /**
     * Every branch reads fragment.binding with !!, so this must only run while the binding is set.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (field) {
            0 -> { val binding = fragment.binding!!; t5_2.a(binding.emailLayout, false) }
            1 -> { val binding = fragment.binding!!; t5_2.a(binding.bioLayout, false) }
            2 -> { val binding = fragment.binding!!; t5_2.a(binding.phoneLayout, false) }
            3 -> { val binding = fragment.binding!!; t5_2.a(binding.locationLayout, false) }
            4 -> {
                fragment.updatePasswordStrength(); val binding = fragment.binding!!
                val binding2 = (fragment.binding!!.websiteInput.text
                    ?: "").toString()

                t5_2.a(binding.websiteLayout, true)
                // This is true only for non-empty text that isStrongPassword rejects, so empty
                // text gives false.
                val isStrongPassword = binding2.isNotEmpty() && !ForgotPasswordFragment.isStrongPassword(binding2)
                t5_2.b(binding.websiteLayout, isStrongPassword)
                fragment.updatePasswordMatchError()
            }
            else -> fragment.updatePasswordMatchError()
        }
    }
}
