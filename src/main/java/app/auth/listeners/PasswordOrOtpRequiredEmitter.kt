/*
 * Emits one message event saying a password or OTP must be entered.
 */
package app.auth.listeners

internal suspend fun passwordOrOtpRequiredEmitter(viewModel: LoginViewModel) {
    viewModel.mutableEvents.emit(ShowMessage("password / otp is required"))
}
