/*
 * Screen state of a loading flag and an optional error message, defaulting to false and null.
 */
package app.auth.listeners

data class AuthUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
