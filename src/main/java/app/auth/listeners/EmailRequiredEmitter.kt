/*
 * Emits one message event asking for the email and leaves the state untouched.
 */
package app.auth.listeners

internal suspend fun emailRequiredEmitter(viewModel: LoginViewModel) {
    viewModel.mutableEvents.emit(ShowMessage("Email is required"))
}
