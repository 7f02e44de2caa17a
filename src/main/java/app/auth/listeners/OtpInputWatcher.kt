/*
 * Watches one OTP digit field for either the forgot-password screen (mode 0) or the OTP screen
 * (any other mode), moving focus among the fragment's otpFields and refreshing that fragment's
 * submit or verify button after every edit. Each field gets its own instance carrying its position
 * in index, and target is cast to the fragment type the mode implies, so a mismatched pair throws
 * ClassCastException.
 */
package app.auth.listeners

import android.text.Editable
import android.text.TextWatcher
import base.BaseFragment
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.auth.OtpFragment

class OtpInputWatcher(
    val target: BaseFragment<*>,
    val index: Int,
    val mode: Int
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val s = s?.toString() ?: ""
        when (mode) {
            0 -> {
                val f = target as ForgotPasswordFragment
                // More than one character means a paste or autofill: non-digits are dropped, at
                // most six are kept, and they are spread one per field, so with six fields
                // "12-345" fills fields 0 to 4, empties field 5 and focuses it via minOf(5,
                // lastIndex).
                if (s.length > 1) {
                    val digits = s.filter { it.isDigit() }.take(6)
                    f.otpFields.forEachIndexed { i, field -> field.setText(if (i < digits.length) digits[i].toString() else "") }
                    // The focus change comes after the loop because setText fires any watchers on
                    // those fields, and this request has to win over focus moves they make.
                    if (digits.length == 6) f.otpFields.last().clearFocus()
                    else if (digits.isNotEmpty()) f.otpFields[minOf(digits.length, f.otpFields.lastIndex)].requestFocus()
                    f.updateSubmitButton()
                    return
                }
                // A single character advances to the next field; filling the last field or
                // clearing any field moves focus to the password layout instead.
                if (s.length == 1 && index < f.otpFields.lastIndex) f.otpFields[index + 1].requestFocus()
                else if (s.length == 1) f.binding.passwordLayout.requestFocus()
                else f.binding.passwordLayout.requestFocus()
                f.updateSubmitButton()
            }
            else -> {
                val f = target as OtpFragment
                if (s.length > 1) {
                    val digits = s.filter { it.isDigit() }.take(6)
                    f.otpFields.forEachIndexed { i, field -> field.setText(if (i < digits.length) digits[i].toString() else "") }
                    if (digits.length == 6) f.otpFields.last().clearFocus()
                    else if (digits.isNotEmpty()) f.otpFields[minOf(digits.length, f.otpFields.lastIndex)].requestFocus()
                    f.updateVerifyButton()
                    return
                }
                // Unlike the forgot-password branch, clearing a field or filling the last one
                // leaves focus where it is.
                if (s.length == 1 && index < f.otpFields.lastIndex) f.otpFields[index + 1].requestFocus()
                f.updateVerifyButton()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
