/*
 * A UiEvent carrying one error message string; two events with the same message compare equal.
 */
package app.auth.listeners

data class ShowError(
    val message: String
) : UiEvent()
