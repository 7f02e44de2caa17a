/*
 * Runs one click action per control, chosen by the integer type given at construction. Type 5
 * validates the form and, when it is valid, reads every input and passes the values with the view
 * model to ProfileViewModel.updateProfile; the other types open pickers or a dropdown on the fragment. It
 * relies on the fragment's binding being a FormBinding and on the field layout that
 * EditProfileStateCollector fills.
 */
package app.profile

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.binding.FormBinding
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment

class EditProfileClickListener(
    private val fragment: EditProfileFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Types 2 to 4 share the avatar picker, and any type from 6 up opens the country picker,
        // so an unknown type still has an action.
        when (type) {
            0 -> fragment.findNavController().popBackStack()
            1 -> (fragment.binding as FormBinding).countryDropdown.showDropDown()
            2 -> fragment.pickAvatar()
            3 -> fragment.pickAvatar()
            4 -> fragment.pickAvatar()
            5 -> {
                val b = fragment.binding as FormBinding
                // These inputs hold first name, last name and age, as filled by
                // EditProfileStateCollector, so the first two are required and the age is
                // optional.
                val city = b.cityInput.text?.toString()?.trim().orEmpty()
                val note = b.noteInput.text?.toString()?.trim().orEmpty()
                val email = b.emailInput.text?.toString()?.trim().orEmpty()
                var valid = true
                if (city.isBlank()) {
                    t5_2.c(b.phoneLayout, fragment.getString(R.string.profile_field_required))
                    valid = false
                }
                if (note.isBlank()) {
                    t5_2.c(b.addressLayout, fragment.getString(R.string.profile_field_required))
                    valid = false
                }
                // Age is checked only when it is non-blank, so an empty age passes, while text
                // that parseAge rejects blocks submission.
                if (email.isNotBlank() && EditProfileFragment.parseAge(email) == null) {
                    t5_2.c(b.nameLayout, fragment.getString(R.string.profile_age_invalid))
                    valid = false
                }
                if (valid) {
                    val vm = fragment.viewModel
                    val ci = b.cityInput
                    val ni = b.noteInput
                    val zi = b.zipInput
                    val ei = b.extraInput
                    val ii = b.nameInput
                    val ph = b.phoneInput
                    val pd = b.addressInput.text?.toString().orEmpty()
                    // A country chosen in the picker takes priority; otherwise the raw
                    // addressInput text is sent, and that text may be a stored country that
                    // matched no list entry.
                    val country = fragment.selectedCountry?.name ?: pd
                    val gender = b.countryDropdown.text?.toString().orEmpty()
                    val age = EditProfileFragment.parseAge(b.emailInput.text?.toString())
                    vm.updateProfile(
                        firstName = ci.text?.toString().orEmpty(), lastName = ni.text?.toString().orEmpty(),
                        job = zi.text?.toString().orEmpty(), phoneNumber = ei.text?.toString().orEmpty(),
                        address = ii.text?.toString().orEmpty(), city = ph.text?.toString().orEmpty(),
                        country = country, gender = gender, age = age,
                        state = "", postalCode = "", email = "", cityId = null,
                    )
                }
            }
            6 -> fragment.showCountryPicker()
            else -> fragment.showCountryPicker()
        }
    }
}
