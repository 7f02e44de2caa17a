/*
 * Holds the change-password state. SubmitPasswordChange writes mutableUiState and uses
 * authRepository, while UiStateCollector reads uiState, a read-only view of the same flow.
 */
package app.profile

import androidx.lifecycle.ViewModel
import app.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {

    val mutableUiState = MutableStateFlow(ChangePasswordUiState())
    val uiState: StateFlow<ChangePasswordUiState> = mutableUiState.asStateFlow()
}
