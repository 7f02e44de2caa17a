/*
 * Handles three buttons on the login screen by mode: 0 submits credentials, 1 opens registration,
 * and any other mode requests a password reset for the entered address. ViewModel work runs in
 * viewModelScope, so it lives as long as the ViewModel rather than the click.
 */
package app.auth.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.auth.LoginFragment
import kotlinx.coroutines.launch

class LoginClickListener(
    val fragment: LoginFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val f = fragment
        when (mode) {
            0 -> {
                // Validation here shows no field error; afterwards the trimmed username and the
                // untrimmed password are checked for blankness, so a password like " a " is sent
                // with its spaces.
                if (f.validateEmailOrPhone(show = false)) {
                    val viewModel = f.viewModel.value
                    val emailOrPhone = f.binding.usernameInput.text?.toString().orEmpty().trim()
                    val password = f.binding.passwordInput.text?.toString().orEmpty()
                    if (emailOrPhone.isNotBlank() && password.isNotBlank()) {
                        viewModel.viewModelScope.launch { viewModel.submitLogin(emailOrPhone, password) }
                    } else {
                        viewModel.viewModelScope.launch { viewModel.emitMissingCredentials() }
                    }
                }
            }
            1 -> f.findNavController().navigate(R.id.registerFragment)
            else -> {
                // The reset path shows validation errors, then still checks for a blank address
                // before submitting.
                if (f.validateEmailOrPhone(show = true)) {
                    val viewModel = f.viewModel.value
                    val email = f.binding.usernameInput.text?.toString()?.trim().orEmpty()
                    if (email.isBlank()) {
                        viewModel.viewModelScope.launch { viewModel.emitMissingEmail() }
                    } else {
                        viewModel.viewModelScope.launch { viewModel.submitPasswordReset(email) }
                    }
                }
            }
        }
    }
}
