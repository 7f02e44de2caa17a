/*
 * Carries one email as a UiEvent; as a data class, two events with the same email compare equal.
 */
package app.auth.listeners

data class NavigateToForgotPassword(
    val email: String
) : UiEvent()
