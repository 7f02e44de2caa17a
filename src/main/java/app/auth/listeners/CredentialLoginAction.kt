/*
 * Runs sign-up for the pending credentials and reports the outcome through the view model's state
 * flow and event stream. Loading is published first, then replaced by either an error state plus
 * ShowError, or a cleared error plus OtpSent.
 */
package app.auth.listeners

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

internal suspend fun CredentialLoginAction(
    viewModel: LoginViewModel,
    params: PendingOtpData,
    countryCode: String,
) {
    viewModel._loadState.value = AuthUiState(isLoading = true)
    when (val result = viewModel.authRepository.signUp(params.email, params.phone, countryCode)) {
        is ErrorResult -> {
            viewModel._loadState.value = AuthUiState(errorMessage = result.message, isLoading = false)
            viewModel._events.emit(ShowError(result.message))
        }

        // No state is written here, so isLoading stays true from the first step.
        Loading -> {}
        is SuccessResult -> {
            viewModel.lastError = null
            viewModel._loadState.value = AuthUiState(isLoading = false)
            viewModel._events.emit(OtpSent)

        }
    }
}
