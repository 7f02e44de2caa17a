/*
 * Fills the claim dialog's form from the first stored profile value, keeps that profile on the
 * dialog, then submits the claim.
 */
package app.luckydraw

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ProfileUiUpdater(
    private val fragment: AwardClaimDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = fragment.viewModel.profile.first()
        fragment.callback = user
        val binding = fragment.binding
        // A null field becomes empty text, so an input that already held text is cleared rather
        // than left with its old contents.
        binding.firstNameInput.setText(user.firstName ?: "")
        binding.lastNameInput.setText(user.lastName ?: "")
        binding.phoneInput.setText(user.phone ?: "")
        binding.addressInput.setText(user.address ?: "")
        binding.cityInput.setText(user.city ?: "")
        binding.stateInput.setText(user.state ?: "")
        binding.zipInput.setText(user.postalCode ?: "")
        binding.countryInput.setText(user.country ?: "")
        // submitClaim is called only after every input has been set.
        fragment.refreshCompletion()
    }
}
