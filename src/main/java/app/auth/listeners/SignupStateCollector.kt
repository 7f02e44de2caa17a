/*
 * Applies each AuthUiState to the form by disabling the save button while loading. It throws if
 * the binding is gone.
 */
package app.auth.listeners

import app.ui.binding.ProfileEditBinding
import com.valtanix.myrealme.ui.auth.SignupFragment

class SignupStateCollector(
    private val fragment: SignupFragment
) {

    suspend operator fun invoke(state: AuthUiState) {
        val binding = fragment._binding!! as ProfileEditBinding
        binding.saveButton.isEnabled = !state.isLoading
    }
}
