/*
 * Handles the OTP screen's verify button (mode 0) and resend action (any other mode), checking
 * local state before launching ViewModel work in viewModelScope.
 */
package app.auth.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.auth.OtpFragment
import kotlinx.coroutines.launch

class OtpClickListener(
    val fragment: OtpFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val f = fragment
        when (mode) {
            0 -> {
                val code = f.getOtpCode()
                // Codes under six characters stop here with an inline error; after that a missing
                // pendingOtp session takes precedence, and only a code of exactly six is
                // submitted, so a longer one gets the invalid-OTP event.
                if (code.length < 6) {
                    f.showError(f.getString(R.string.enter_otp_error))
                    return
                }
                val viewModel = f.viewModel
                val pending = viewModel.pendingOtp
                if (pending == null) viewModel.viewModelScope.launch { viewModel.emitMissingOtpSession() }
                else if (code.length == 6) viewModel.viewModelScope.launch { viewModel.submitOtp(pending, code) }
                else viewModel.viewModelScope.launch { viewModel.emitInvalidOtp() }
            }
            else -> {
                // Resend does nothing while status is above zero or when no pending session
                // exists.
                if (f.viewModel.status.value <= 0) {
                    val viewModel = f.viewModel
                    viewModel.pendingOtp?.let { viewModel.viewModelScope.launch { viewModel.submitOtpResend(it) } }
                }
            }
        }
    }
}
