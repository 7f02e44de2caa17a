/*
 * Decides where the app goes from the launch screen. state starts as Loading; it then reads the
 * stored legal acceptance and login flag once and moves to the first screen: legal acceptance
 * until the current terms are accepted, then the dashboard for a signed-in user, else sign-in.
 */
package splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.userdata.LegalRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

sealed class SplashState {
    object Loading : SplashState()
    object LegalAcceptance : SplashState()
    object SignIn : SplashState()
    object Dashboard : SplashState()
}

class SplashViewModel(
    private val sessionManager: LegalRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<SplashState>(SplashState.Loading)
    val state: StateFlow<SplashState> = _state

    init {
        viewModelScope.launch {
            val legalAccepted = sessionManager.legalStore.first()
            val loggedIn = authRepository.isLoggedIn.first()
            _state.value = when {
                !legalAccepted -> SplashState.LegalAcceptance
                loggedIn -> SplashState.Dashboard
                else -> SplashState.SignIn
            }
        }
    }
}
