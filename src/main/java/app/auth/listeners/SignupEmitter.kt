/*
 * Registers through addDevice with the stored lastError, then hands the password and email1
 * arguments to submitCredentials.
 */
package app.auth.listeners

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

internal suspend fun signupEmitter(
    viewModel: LoginViewModel,
    name: String,
    email: String,
    password: String,
    email1: String,
    password1: String,
    confirmPassword: String,
) {
    viewModel.mutableLoadState.value = AuthUiState(isLoading = true)
    // lastError is read before the call, so the value sent comes from the previous attempt.
    val lastError = viewModel.lastError
    when (val result = viewModel.authRepository.signup(name, email, password, email1, password1, confirmPassword, lastError)) {
        is SuccessResult<*> -> {
            viewModel.lastError = null
            viewModel.mutableLoadState.value = AuthUiState(isLoading = false)
            viewModel.submitCredentials(password, email1)
        }
        is ErrorResult -> {
            val errorMsg = result.message
            viewModel.mutableLoadState.value = AuthUiState(errorMessage = errorMsg, isLoading = false)
            // A "Not authenticated" error, matched case-insensitively, is not shown. It clears
            // lastError and runs submitCredentials as on success, while the load state keeps the
            // message.
            if (errorMsg.equals("Not authenticated", ignoreCase = true)) {
                viewModel.lastError = null
                viewModel.submitCredentials(password, email1)
            } else {
                viewModel.mutableEvents.emit(ShowError(errorMsg))
            }
        }
        Loading -> Unit
    }
}
