/*
 * Routes clicks on the signup form by the index fixed at construction. Index 0 opens the QR
 * scanner or asks for camera permission, 1 validates every field and starts signup, and any other
 * index shows the country code picker. Validation passes each bad field to t5_2.c before it
 * decides, so every error shows at once instead of stopping at the first. Signup calls run in the
 * view model's scope, not the view's.
 */
package app.auth.listeners

import android.Manifest
import android.content.Intent
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.core.PhoneNumberUtils
import app.ui.binding.ProfileEditBinding
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.auth.SignupFragment
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import kotlinx.coroutines.launch

class SignupClickListener(
    private val fragment: SignupFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {

            0 -> {
                // If the camera is already granted, the scanner opens directly. Otherwise
                // countryLauncher is launched with the camera permission string.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent(fragment.requireContext(), QrScannerActivity::class.java)
                    fragment.resultLauncher.launch(intent)
                } else {
                    fragment.countryLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            1 -> {
                var isValid = true
                // This throws if the binding is gone, so it must run only while the fragment's
                // view exists.
                val binding = fragment._binding!! as ProfileEditBinding

                val phone = binding.phoneInput.text?.toString()?.trim() ?: ""
                val bio = binding.bioInput.text?.toString()?.trim() ?: ""
                val email = binding.emailInput.text?.toString()?.trim() ?: ""
                val location = binding.locationInput.text?.toString()?.trim() ?: ""

                // The fields are read as they stand: confirmPassword comes from websiteInput and
                // password from nameInput. Neither is trimmed, so spaces count when the two are
                // compared.
                val confirmPassword = binding.websiteInput.text?.toString() ?: ""
                val password = binding.nameInput.text?.toString() ?: ""

                if (phone.isEmpty()) {
                    t5_2.c(binding.phoneLayout, fragment.getString(R.string.required_field))
                    isValid = false
                }
                if (bio.isEmpty()) {
                    t5_2.c(binding.bioLayout, fragment.getString(R.string.required_field))
                    isValid = false
                }
                if (email.isEmpty()) {
                    t5_2.c(binding.emailLayout, fragment.getString(R.string.required_field))
                    isValid = false
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    t5_2.c(binding.emailLayout, fragment.getString(R.string.invalid_email))
                    isValid = false
                }

                if (location.isEmpty()) {
                    t5_2.c(binding.locationLayout, fragment.getString(R.string.required_field))
                    isValid = false
                } else {
                    val digits = PhoneNumberUtils.normalizeDigits(location)
                    // Country PK is checked against shortCodePattern and every other country
                    // against numberPattern. An empty digit string fails either way.
                    val valid = if (fragment.country.iso2 == "PK") {
                        PhoneNumberUtils.shortCodePattern.matches(digits)
                    } else {
                        PhoneNumberUtils.numberPattern.matches(digits)
                    }

                    if (digits.isEmpty() || !valid) {
                        val msg = if (fragment.country.iso2 == "PK") fragment.getString(R.string.invalid_phone_pk)
                        else fragment.getString(R.string.invalid_phone)
                        t5_2.c(binding.locationLayout, msg)
                        isValid = false
                    }
                }

                if (confirmPassword.isEmpty()) {
                    t5_2.c(binding.websiteLayout, fragment.getString(R.string.required_field))
                    isValid = false
                } else if (!ForgotPasswordFragment.isStrongPassword(confirmPassword)) {
                    t5_2.c(binding.websiteLayout, fragment.getString(R.string.auth_weak_password))
                    isValid = false
                }

                // These two checks only show errors and leave isValid unchanged. The condition
                // below repeats them, so an empty or mismatched password still blocks signup.
                if (password.isEmpty()) {
                    t5_2.c(binding.nameLayout, fragment.getString(R.string.required_field))
                } else if (password != confirmPassword) {
                    t5_2.c(binding.nameLayout, fragment.getString(R.string.password_mismatch_error))
                }

                if (password.isNotEmpty() && password == confirmPassword && isValid) {
                    val vm: LoginViewModel = fragment.viewModel
                    val rawPhone = binding.locationInput.text?.toString() ?: ""
                    val digits = PhoneNumberUtils.normalizeDigits(rawPhone)
                    // The dial code goes in front of the normalized digits, so dialCode 92 with
                    // digits 3001234567 gives +923001234567.
                    val fullPhone = "+${fragment.country.dialCode}$digits"

                    // Each failure here is reported through its own view model call and ends the
                    // click without calling signup.
                    if (phone.isBlank() || bio.isBlank() || email.isBlank()
                        || fullPhone.isBlank() || confirmPassword.isBlank()
                    ) {
                        vm.viewModelScope.launch {
                            vm.onSignupFieldsMissing()
                        }
                        return
                    }

                    if (confirmPassword != password) {
                        vm.viewModelScope.launch {
                            vm.onSignupPasswordMismatch()
                        }
                        return
                    }

                    vm.viewModelScope.launch {
                        // This runs only when every field is valid and both password fields are
                        // equal.
                        vm.signup(phone, bio, email, fullPhone, confirmPassword, fragment.country.name)
                    }
                }
            }

            else -> {
                val fm = fragment.childFragmentManager
                val callback = FragmentCallback(1, fragment)

                // Showing a sheet after state is saved, or after the manager is destroyed, would
                // fail on commit, so the click does nothing then.
                if (fm.isStateSaved || fm.isDestroyed) return

                // Any sheet already under this tag is dismissed first, so repeated clicks leave
                // only one picker open.
                val existing = fm.findFragmentByTag("CountryCodePickerBottomSheet") as? ItemListFragment
                existing?.dismiss()

                val sheet = ItemListFragment()
                sheet.viewModel = callback
                sheet.show(fm, "CountryCodePickerBottomSheet")
            }
        }
    }
}
