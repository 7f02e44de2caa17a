/*
 * Enables the forgot-password submit button only when the entered OTP is complete and no request
 * is loading.
 */
package app.auth.listeners

import app.ui.binding.RegistrationFormBinding
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment

class ForgotPasswordButtonUpdater(
    val fragment: ForgotPasswordFragment
) {

    suspend fun update(uiState: AuthUiState) {
        val binding = fragment.binding as RegistrationFormBinding
        val otp = fragment.getOtpCode()

        // For example, a five-digit code, or any code while loading, leaves the button disabled.
        binding.submitButton.isEnabled = (otp.length == 6) && !uiState.isLoading
    }
}
