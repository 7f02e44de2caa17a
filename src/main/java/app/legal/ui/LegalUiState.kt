/*
 * State of the legal acceptance screen: whether acceptance is being saved, and whether the user
 * is signed in (which decides the screen that follows).
 */
package app.legal.ui

data class LegalUiState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
)
