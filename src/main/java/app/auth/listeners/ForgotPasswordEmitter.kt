/*
 * Starts the forgot-password flow by checking the email through fetchUserDetails, then storing
 * pending data and navigating.
 */
package app.auth.listeners

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

internal suspend fun forgotPasswordEmitter(viewModel: LoginViewModel, email: String) {
    viewModel.mutableLoadState.value = AuthUiState(isLoading = true)
    when (val result = viewModel.authRepository.forgotPassword(email)) {
        is SuccessResult<*> -> {
            viewModel.mutableLoadState.value = AuthUiState(isLoading = false)
            // The trimmed email is saved with an empty deviceType, but the navigation event
            // carries the untrimmed email, so " a@b " is saved as "a@b".
            viewModel.credentials = PendingOtpData(
                email = email.trim(),
                phone = ""
            )
            viewModel.mutableEvents.emit(NavigateToForgotPassword(email))
        }
        is ErrorResult -> {
            viewModel.mutableLoadState.value = AuthUiState(errorMessage = result.message, isLoading = false)
            viewModel.mutableEvents.emit(ShowError(result.message))
        }
        Loading -> Unit
    }
}
