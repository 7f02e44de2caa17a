/*
 * Holds login screen state in StateFlows and one-shot UI events in a SharedFlow.
 * CredentialLoginAction and other helpers write the internal flows directly, while the UI reads
 * only the read-only views. restartLogin cancels any earlier login job before it launches a new
 * one, so at most one runLogin started from here is active at a time.
 */
package app.auth.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    internal val authRepository: AuthRepository
) : ViewModel() {

    /**
     * restartLogin resets the status to this same starting value.
     */
    internal val _status = MutableStateFlow(105)
    val status: StateFlow<Int> = _status.asStateFlow()

    private var loginJob: Job? = null
    fun restartLogin() {
        // The earlier job is cancelled first, so a stale run cannot keep writing state after a
        // restart.
        loginJob?.cancel()
        _status.value = 105
        loginJob = viewModelScope.launch {
            runLogin(this@LoginViewModel)
        }
    }

    // ── State ────────────────────────────────────────────────────────────────

    internal val _loadState = MutableStateFlow(AuthUiState())
    val loadState: StateFlow<AuthUiState> = _loadState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event,
     * and an event emitted while nothing collects is lost.
     */
    internal val _events = MutableSharedFlow<UiEvent>()
    val events = _events.asSharedFlow()
    internal val mutableLoadState get() = _loadState
    internal val mutableEvents get() = _events

    internal var credentials: PendingOtpData? = null
    internal var lastError: String? = null

    // ── Actions ──────────────────────────────────────────────────────────────

     suspend fun submitCredentials(email: String, phone: String) {
        credentials = PendingOtpData(
            email = email.trim(), phone = phone.trim()
        )
        _events.emit(Submitting)


    }

    // The sign-up details waiting for their code, as submitCredentials or the password-reset
    // request saved them.
    val pendingOtp: PendingOtpData? get() = credentials

    // Each action below runs one emitter, which sets loadState and emits the events.
    suspend fun submitLogin(emailOrPhone: String, password: String) = loginEmitter(this, emailOrPhone, password)

    suspend fun emitMissingCredentials() = credentialsRequiredEmitter(this)

    suspend fun emitMissingEmail() = emailRequiredEmitter(this)

    suspend fun submitPasswordReset(email: String) = forgotPasswordEmitter(this, email)

    suspend fun emitMissingOtpSession() = allFieldsRequiredEmitter(this)

    suspend fun submitOtp(pending: PendingOtpData, code: String) = CredentialLoginAction(this, pending, code)

    suspend fun emitInvalidOtp() = passwordOrOtpRequiredEmitter(this)

    suspend fun submitOtpResend(otpData: PendingOtpData) = resendOtpEmitter(this, otpData)

    suspend fun signup(name: String, email: String, password: String, email1: String, password1: String, confirmPassword: String) =
        signupEmitter(this, name, email, password, email1, password1, confirmPassword)

    suspend fun onSignupFieldsMissing() = allFieldsRequiredEmitter(this)

    suspend fun onSignupPasswordMismatch() = passwordMismatchEmitter(this)

    suspend fun resetPassword(account: String, password: String, otp: String) = verifyOtpEmitter(this, account, otp, password)

    suspend fun showMissingFieldsError() = allFieldsRequiredEmitter(this)
}
