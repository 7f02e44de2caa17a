/*
 * One-shot events of the auth screens, emitted by LoginViewModel and its emitters and turned into
 * actions by AuthNavigationJob. A finished login or OTP verification opens the dashboard, and a
 * finished password reset returns to the login screen.
 */
package app.auth.listeners

abstract class UiEvent

object NavigateToDashboard : UiEvent()

object NavigateToLogin : UiEvent()

object Back : UiEvent()

// The sign-up form was accepted and its code was sent.
object Submitting : UiEvent()

val LoginSuccess: UiEvent = NavigateToDashboard

val OtpSent: UiEvent = NavigateToDashboard

val PasswordResetSuccess: UiEvent = NavigateToLogin
