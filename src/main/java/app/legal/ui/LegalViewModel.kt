/*
 * Drives the legal acceptance screen by exposing state through a StateFlow and one-off navigation
 * events through a SharedFlow.
 */
package app.legal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.userdata.LegalRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LegalViewModel(
    private val legalPreferences: LegalRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val uiState = MutableStateFlow(LegalUiState())
    val uiStateFlow: StateFlow<LegalUiState> = uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nobody collects is dropped, so the activity must
     * already be collecting before accept can finish.
     */
    private val channel = MutableSharedFlow<LegalEvent>()
    val eventFlow: SharedFlow<LegalEvent> = channel.asSharedFlow()

    init {
        viewModelScope.launch {
            // Only the first login value is taken, so later login changes do not update the state.
            val isLoggedIn = authRepository.isLoggedIn.first()
            uiState.value = uiState.value.copy(isLoggedIn = isLoggedIn)
        }
    }

    fun acceptLegalTerms() {
        viewModelScope.launch {
            // Setting the loading flag first disables continue and shows the spinner while
            // acceptance is saved.
            uiState.value = uiState.value.copy(isLoading = true)

            legalPreferences.saveAcceptance()

            uiState.value = uiState.value.copy(isLoading = false)
            // Loading is cleared before the event is emitted, so the state is settled when
            // navigation starts.
            channel.emit(LegalEvent.NavigateNext)
        }
    }
}
