/*
 * One-off events of the legal acceptance screen.
 */
package app.legal.ui

sealed class LegalEvent {
    // Acceptance is saved: leave for the next screen.
    object NavigateNext : LegalEvent()
}
