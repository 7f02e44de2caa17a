/*
 * Decides whether a QR code can be generated, fetches one from the repository and runs its expiry
 * countdown. When the value compared against 100 is below it, only a ProfileCompletionState event
 * is emitted and the UI state is left untouched. On success the token and expiry go into the UI
 * state, and a new countdown job replaces any earlier one. The job ticks the remaining time and,
 * at expiry, returns the screen to input and publishes ErrorResult("QR_EXPIRED") on qrState.
 */
package app.rewards2

import androidx.lifecycle.viewModelScope
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.di2.ProfileCompletion
import com.valtanix.myrealme.data.model.request.GenerateQrCodeRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun RewardsViewModel2.loadQrCode(points: Int) {
    viewModelScope.launch {
        val userProfile = userPreferences.userStore.first()
        val completenessPercentage = ProfileCompletion.profilePercent(userProfile)

        // Any value under 100 stops here, before isGenerating or qrState change, so no request is
        // made.
        if (completenessPercentage < 100) {
            val firstName = userProfile.firstName?.trim()?.takeIf { it.isNotEmpty() }
            val lastName = userProfile.lastName?.trim()?.takeIf { it.isNotEmpty() }
            // Trimmed first and last names are joined with a space. For example, " Ann " and null
            // give "Ann". If both are blank, the trimmed nickname is used, then the email, and
            // finally "".
            val fullName = listOfNotNull(firstName, lastName).joinToString(" ")
                .ifBlank { userProfile.username?.trim().orEmpty().ifBlank { userProfile.email.orEmpty() } }

            mutableEvents.emit(
                ProfileCompletionState(
                    fullName = fullName,
                    progress = completenessPercentage
                )
            )
            return@launch
        }

        // isGenerating is raised before the call and lowered in both the success and error
        // branches.
        mutableUiState.update { it.copy(isGenerating = true) }
        mutableQrState.value = Loading
        when (val result = rewardsRepository.safeApiCall { rewardsRepository.rewardsApiService.generateQrCode(GenerateQrCodeRequest(points)) }) {
            is SuccessResult -> {
                // A generated QR code stays valid for ten minutes
                val generatedAt = System.currentTimeMillis()
                val expiryAt = generatedAt + 600_000L
                mutableUiState.update { state ->
                    state.copy(
                        screenState = QrState.QR_GENERATED,
                        redeemedPoints = points,
                        qrToken = result.data.qrToken,
                        expiresAtMillis = expiryAt,
                        remainingMillis = 600_000L,
                        isGenerating = false
                    )
                }
                mutableQrState.value = SuccessResult(Unit)
                // Any earlier countdown is cancelled so that only one loop ticks and resets the
                // screen.
                qrExpiryJob?.cancel()
                qrExpiryJob = null
                qrExpiryJob = viewModelScope.launch {
                    while (isActive) {
                        // Remaining time is recomputed from the clock on every tick, so delay
                        // drift does not add up. For example, at generatedAt + 599_500 it shows
                        // 500, and the next tick reaches zero or less.
                        val remaining = expiryAt - System.currentTimeMillis()
                        if (remaining > 0) {
                            mutableUiState.update { state ->
                                state.copy(remainingMillis = remaining)
                            }
                            delay(1_000)
                            continue
                        }

                        mutableUiState.update { state ->
                            state.copy(remainingMillis = 0L)
                        }
                        qrExpiryJob?.cancel()
                        qrExpiryJob = null
                        // The reset clears the token, expiry and typed input, so an expired code
                        // cannot be shown again.
                        mutableUiState.update { state ->
                            state.copy(
                                screenState = QrState.INPUT,
                                pointsInput = "",
                                redeemedPoints = 0,
                                qrToken = null,
                                expiresAtMillis = null,
                                remainingMillis = 0L
                            )
                        }
                        mutableQrState.value = ErrorResult("QR_EXPIRED")
                        break
                    }
                }
            }

            is ErrorResult -> {
                mutableUiState.update { it.copy(isGenerating = false) }
                mutableQrState.value = ErrorResult(result.message)
            }

            Loading -> Unit
        }
    }
}
