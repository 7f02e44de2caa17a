/*
 * Emits one message event saying every form field must be filled in.
 */
package app.auth.listeners

internal suspend fun allFieldsRequiredEmitter(viewModel: LoginViewModel) {
    viewModel.mutableEvents.emit(ShowMessage("All fields are required"))
}
