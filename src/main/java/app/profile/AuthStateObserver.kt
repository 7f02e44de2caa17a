/*
 * Switches push-notification registration using the dashboard view model's shared state. It reads
 * the stored phone from appPref, then registers or unregisters through the notification
 * repository. It writes the result back into the view model's flows and preferences, so it must be
 * built with the same instance the screen observes.
 */
package app.profile

import app.core.Result
import kotlinx.coroutines.flow.update

class AuthStateObserver(
    private val viewModel: app.profile.DashboardViewModel
) {
    suspend fun observe() {
        val phone = viewModel.appPref.getPhone()
        if (phone == null) {
            // Nothing stored yet: register for notifications and remember that they are on
            when (val result = viewModel.notificationRepository.registerFcmToken(true)) {
                is Result.Success -> {
                    // The UI flag changes before the preference is saved. On Error or Loading,
                    // neither one changes.
                    viewModel._homeState.update { it.copy(notificationsEnabled = true) }
                    viewModel.appPref.setNotificationEnabled(true)
                }
                is Result.Error -> viewModel._scanResultState.value = result.message
                is Result.Loading -> viewModel._navigationEvent.value = Result.Loading
            }
        } else {
            // Already stored: unregister and remember that notifications are off
            when (val result = viewModel.notificationRepository.unregisterFcmToken()) {
                is Result.Success -> {
                    viewModel._homeState.update { it.copy(notificationsEnabled = false) }
                    viewModel.appPref.setNotificationEnabled(false)
                }
                is Result.Error -> viewModel._scanResultState.value = result.message
                is Result.Loading -> viewModel._navigationEvent.value = Result.Loading
            }
        }
    }
}
