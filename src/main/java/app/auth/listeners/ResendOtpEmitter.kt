/*
 * Resends the OTP to the pending email and reports the outcome as a message or error event.
 */
package app.auth.listeners

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import com.valtanix.myrealme.data.model.response.ResendOtpResponse

internal suspend fun resendOtpEmitter(viewModel: LoginViewModel, otpData: PendingOtpData) {
    viewModel.mutableLoadState.value = AuthUiState(isLoading = true)
    when (val result = viewModel.authRepository.resendOtp(otpData.email)) {
        is SuccessResult<*> -> {
            viewModel.mutableLoadState.value = AuthUiState(isLoading = false)
            // restartLogin runs before the success message is emitted.
            viewModel.restartLogin()
            viewModel.mutableEvents.emit(
                ShowMessage((result.data as ResendOtpResponse).message?.takeIf { it.isNotBlank() } ?: "OTP sent successfully")
            )
        }
        is ErrorResult -> {
            viewModel.mutableLoadState.value = AuthUiState(errorMessage = result.message, isLoading = false)
            viewModel.mutableEvents.emit(ShowError(result.message))
        }
        Loading -> Unit
    }
}
