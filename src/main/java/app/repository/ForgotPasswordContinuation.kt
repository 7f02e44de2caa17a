/*
 * Sends a forgot-password request for the given email, trimmed of surrounding whitespace, and
 * returns whatever the call returns.
 */
package app.repository

import com.valtanix.myrealme.data.model.request.ForgotPasswordRequest

class ForgotPasswordContinuation(
    private val repository: AuthRepository,
    private val email: String
) {
    suspend operator fun invoke() =
        repository.apiService.forgotPassword(ForgotPasswordRequest(email = email.trim()))
}
