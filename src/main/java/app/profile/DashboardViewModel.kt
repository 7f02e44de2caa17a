/*
 * Holds the dashboard screen's state as StateFlows and starts its work when the view model is
 * created. Each underscore-named mutable flow is public so helpers such as AuthStateObserver can
 * write to it, while screens collect the read-only view beside it. Creation launches two
 * coroutines in viewModelScope; they run concurrently and are cancelled when the view model is
 * cleared.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Result
import device.DeviceName as DeviceStatsProvider
import app.repository.AuthRepository
import app.repository.NotificationRepository
import app.repository.RewardsRepository
import app.userdata.UserDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val rewardsRepository: RewardsRepository,
    val notificationRepository: NotificationRepository,
    val deviceStatsProvider: DeviceStatsProvider,
    val appPref: UserDataRepository
) : ViewModel() {

    /**
     * Starts from a fixed default, so collectors always get a value before any loading finishes.
     */
    val _homeState = MutableStateFlow(
        ProfileDetails(null, null, null, null, 0, null, false, null, "", null, 2131231100, false, true)
    )
    val homeState: StateFlow<ProfileDetails> = _homeState.asStateFlow()

    /**
     * Begins true, so the screen counts as loading until something sets it to false.
     */
    val _isLoadingState = MutableStateFlow(true)
    val isLoadingState: StateFlow<Boolean> = _isLoadingState.asStateFlow()

    val _errorMessageState = MutableStateFlow<String?>(null)
    val errorMessageState: StateFlow<String?> = _errorMessageState.asStateFlow()

    /**
     * Holds either null or Result.Loading; AuthStateObserver sets Loading when a repository call
     * returns that case.
     */
    val _navigationEvent = MutableStateFlow<Result.Loading?>(null)
    val navigationEvent: StateFlow<Result.Loading?> = _navigationEvent.asStateFlow()

    val _scanResultState = MutableStateFlow<String?>(null)
    val scanResultState: StateFlow<String?> = _scanResultState.asStateFlow()

    init {
        viewModelScope.launch {
            loadInitialState()
        }
        viewModelScope.launch {
            observeAuth()
        }
    }

    // Each stored profile becomes the shown ProfileDetails.
    private suspend fun loadInitialState() = appPref.userStore.collect(ProfileSaveCollector(this, 1))

    // Each daily check-in state sets the loading flag.
    private suspend fun observeAuth() = appPref.checkInStore.collect(ProfileSaveCollector(this, 0))

    // Fetches the profile from the server; the stored copy it saves reaches homeState through
    // loadInitialState. A failure is shown through errorMessageState.
    suspend fun loadProfile() {
        when (val result = authRepository.getMe()) {
            is Result.Success -> {}
            is Result.Error -> _errorMessageState.value = result.message
            is Result.Loading -> _navigationEvent.value = Result.Loading
        }
        _isLoadingState.value = false
    }

    // Sends the stored device identifier again, so the device shown on the profile is current.
    suspend fun refreshProfile() = authRepository.syncDeviceIdentifier()

    // Turns push notifications on or off (see AuthStateObserver).
    suspend fun togglePushNotifications() = AuthStateObserver(this).observe()

    // Logs out; the server's message is shown and navigationEvent sends the screen to sign-in.
    suspend fun refreshAuthState() {
        when (val result = authRepository.logout()) {
            is Result.Success -> _scanResultState.value = result.data.message
            is Result.Error -> _scanResultState.value = result.message
            is Result.Loading -> {}
        }
        _navigationEvent.value = Result.Loading
    }
}
