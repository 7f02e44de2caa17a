/*
 * One snapshot of the change-password screen; the defaults mean idle, with no error.
 */
package app.profile

data class ChangePasswordUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val success: Boolean = false
)
