/*
 * Applies each ChangePasswordUiState to the view. While loading, it disables submit and shows the
 * progress indicator; a non-null error shows a long Snackbar, and success dismisses the screen.
 */
package app.profile

import android.view.View
import com.google.android.material.snackbar.Snackbar

class UiStateCollector(private val fragment: app.profile.ChangePasswordFragment) {
    suspend fun collectState() {
        fragment.viewModel.uiState.collect { state ->
            fragment.binding.submitButton.isEnabled = !state.isLoading
            fragment.binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            state.errorMessage?.let {
                Snackbar.make(fragment.requireView(), it, Snackbar.LENGTH_LONG).show()
            }

            if (state.success) {
                fragment.dismiss()
            }
        }
    }
}
