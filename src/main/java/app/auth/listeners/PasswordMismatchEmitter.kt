/*
 * Emits one message event saying the two password entries differ.
 */
package app.auth.listeners

internal suspend fun passwordMismatchEmitter(viewModel: LoginViewModel) {
    viewModel.mutableEvents.emit(ShowMessage("Passwords do not match"))
}
