/*
 * Draws each EditProfileFormState emission into the edit-profile form. Input texts are written
 * only on the first loaded emission, tracked by the fragment's isFormPopulated flag, so later
 * emissions keep the user's edits. Avatar, enabled and visibility updates run on every emission.
 * EditProfileClickListener reads the inputs back in this same field order.
 */
package app.profile

import app.ui.binding.FormBinding
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import app.core.CountryDialCode
import kotlinx.coroutines.flow.FlowCollector

class EditProfileStateCollector(private val fragment: EditProfileFragment)
    : FlowCollector<EditProfileFormState> {
    override suspend fun emit(state: EditProfileFormState) {
        if (state.isLoaded && !fragment.isFormPopulated) {
            val b = fragment.binding as FormBinding
            b.cityInput.setText(state.firstName)
            b.noteInput.setText(state.lastName)
            b.zipInput.setText(state.job)
            b.extraInput.setText(state.phoneNumber)
            b.nameInput.setText(state.address)
            b.phoneInput.setText(state.city)
            // Match the stored country by name, ISO code or dial code
            val countryKey = state.country.trim().takeIf { it.isNotEmpty() }
            // The checks run in this order, and each one takes the first matching list entry. With
            // the key "+44", the third check matches a dialCode of "44". The key "44" without the
            // plus falls through to the fourth check.
            val matchedCountry = countryKey?.let { key ->
                CountryDialCode.ALL.firstOrNull { it.name.equals(key, ignoreCase = true) }
                    ?: CountryDialCode.ALL.firstOrNull { it.iso2.equals(key, ignoreCase = true) }
                    ?: CountryDialCode.ALL.firstOrNull { "+${it.dialCode}".equals(key, ignoreCase = true) }
                    ?: CountryDialCode.ALL.firstOrNull { it.dialCode == key.removePrefix("+") }
            }
            fragment.selectedCountry = matchedCountry
            // With no match, the raw stored text is shown and selectedCountry stays null, so
            // saving sends that text back unchanged.
            b.addressInput.setText(matchedCountry?.name ?: state.country.takeUnless { it.isBlank() } ?: "")
            b.countryDropdown.setText(state.gender, false)
            b.emailInput.setText(state.age)
            fragment.isFormPopulated = true
        }
        p5_2.b(EditProfileFragment.requireBinding(fragment).avatarView, state.avatarUrl, state.localAvatarPath, 0, 4)
        val b = fragment.binding as FormBinding
        // 0 and 8 are View.VISIBLE and View.GONE. While an avatar uploads, the avatar controls and
        // submit are disabled.
        b.divider.setVisibility(if (state.isUploadingAvatar) 0 else 8)
        b.progressBar.setVisibility(if (state.isUploadingAvatar) 0 else 8)
        b.avatarView.setEnabled(!state.isUploadingAvatar)
        b.menuButton.setEnabled(!state.isUploadingAvatar)
        b.errorView.setEnabled(!state.isUploadingAvatar)
        b.submitButton.setEnabled(!state.isLoading && !state.isUploadingAvatar)
        b.loadingBar.setVisibility(if (state.isLoading) 0 else 8)
    }
}
