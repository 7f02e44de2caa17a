/*
 * Runs a login through the repository, sets the loading state around the call, and turns the
 * result into a UI event.
 */
package app.auth.listeners

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

internal suspend fun loginEmitter(viewModel: LoginViewModel, email: String, emailText: String) {
    viewModel.mutableLoadState.value = AuthUiState(isLoading = true)
    // On success, lastError is cleared and LoginSuccess is emitted. On error, the message goes
    // into the load state and is emitted. A Loading result leaves isLoading true.
    when (val result = viewModel.authRepository.login(email, emailText)) {
        is SuccessResult<*> -> {
            viewModel.lastError = null
            viewModel.mutableLoadState.value = AuthUiState(isLoading = false)
            viewModel.mutableEvents.emit(LoginSuccess)
        }
        is ErrorResult -> {
            viewModel.mutableLoadState.value = AuthUiState(errorMessage = result.message, isLoading = false)
            viewModel.mutableEvents.emit(ShowError(result.message))
        }
        Loading -> Unit
    }
}
