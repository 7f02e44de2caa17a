/*
 * Enables the save button only when the entered code has exactly six characters and no request is
 * loading.
 */
package app.auth.listeners

import com.valtanix.myrealme.ui.auth.OtpFragment

class OtpButtonEnableJob(val fragment: OtpFragment) {

    fun apply(state: AuthUiState) {
        val b = fragment.binding
        b.saveButton.isEnabled =
            fragment.getOtpCode().length == 6 && !state.isLoading
    }
}
