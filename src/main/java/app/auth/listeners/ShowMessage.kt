/*
 * A UiEvent carrying one plain message string. It differs in type from a ShowError with the same
 * text.
 */
package app.auth.listeners

data class ShowMessage(
    val message: String
) : UiEvent()
