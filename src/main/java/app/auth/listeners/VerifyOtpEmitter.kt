/*
 * Sends the email, OTP and new password to requestPasswordReset and maps the outcome to
 * PasswordResetSuccess or an error event.
 */
package app.auth.listeners

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

internal suspend fun verifyOtpEmitter(
    viewModel: LoginViewModel,
    email: String,
    otp: String,
    newPassword: String,
) {
    viewModel.mutableLoadState.value = AuthUiState(isLoading = true)
    when (val result = viewModel.authRepository.resetPassword(email, otp, newPassword)) {
        is SuccessResult<*> -> {
            viewModel.mutableLoadState.value = AuthUiState(isLoading = false)
            viewModel.mutableEvents.emit(PasswordResetSuccess)
        }
        is ErrorResult -> {
            viewModel.mutableLoadState.value = AuthUiState(errorMessage = result.message, isLoading = false)
            viewModel.mutableEvents.emit(ShowError(result.message))
        }
        // A Loading result emits nothing and leaves isLoading true from the first step.
        Loading -> Unit
    }
}
