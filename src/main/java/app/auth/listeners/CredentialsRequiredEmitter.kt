/*
 * Emits one message event saying both credentials are required.
 */
package app.auth.listeners

internal suspend fun credentialsRequiredEmitter(viewModel: LoginViewModel) {
    viewModel.mutableEvents.emit(ShowMessage("Email/phone and password are required"))
}
