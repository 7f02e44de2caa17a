/*
 * Runs one password change by setting the loading state, then calling authRepository.changePassword with
 * the current and new password. It replaces the state with success or the error message, and a
 * Loading result leaves the loading state in place.
 */
package app.profile

import app.core.Result

class SubmitPasswordChange(private val viewModel: app.profile.ChangePasswordViewModel,
                           private val currentPassword: String,
                           private val newPassword: String) {
    suspend fun submit() {
        viewModel.mutableUiState.value = ChangePasswordUiState(isLoading = true)

        when (val result = viewModel.authRepository.changePassword(currentPassword, newPassword)) {
            is Result.Success -> {
                viewModel.mutableUiState.value = ChangePasswordUiState(success = true)
            }

            is Result.Error -> {
                viewModel.mutableUiState.value = ChangePasswordUiState(
                    errorMessage = result.message
                )
            }

            is Result.Loading -> {}
        }
    }
}
