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
        // Each input gets the value the save click (ClickDispatcher 6) sends it as; the binding's
        // names don't tell it (phoneInput is the first name, zipInput the phone, and so on).
        binding.phoneInput.setText(user.firstName ?: "")
        binding.addressInput.setText(user.lastName ?: "")
        binding.zipInput.setText(user.phone ?: "")
        binding.cityInput.setText(user.address ?: "")
        binding.firstNameInput.setText(user.city ?: "")
        binding.notesInput.setText(user.state ?: "")
        binding.countryInput.setText(user.postalCode ?: "")
        binding.lastNameInput.setText(user.country ?: "")
        // submitClaim is called only after every input has been set.
        fragment.refreshCompletion()
    }
}
