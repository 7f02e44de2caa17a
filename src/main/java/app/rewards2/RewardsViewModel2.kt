/*
 * Holds the state of the rewards redemption screen: a UI state flow, a history dialog flow, a
 * nullable QR result flow and a stream of profile completion events. On creation it follows the
 * stored profile to keep the point balance and validation message current. It also fetches one
 * history record for the summary. loadQrCode writes into the internal flows and qrExpiryJob, and
 * onCleared cancels that job.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorResult
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import app.repository.RewardsRepository
import app.userdata.UserDataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RewardsViewModel2(
    internal val userPreferences: UserDataRepository,
    internal val rewardsRepository: RewardsRepository
) : ViewModel() {

    /**
     * Starts on the input screen with no token, zero points and no history.
     */
    internal val mutableUiState = MutableStateFlow(
        RedeemQrUiState(
            screenState = QrState.INPUT,
            userPoints = 0,
            pointsInput = "",
            redeemedPoints = 0,
            qrToken = null,
            expiresAtMillis = null,
            remainingMillis = 0L,
            isGenerating = false,
            validationMessage = null,
            lastRedemption = null,
            hasRedemptionHistory = false
        )
    )
    val uiState = mutableUiState.asStateFlow()

    private val mutableHistoryState = MutableStateFlow(RedemptionHistoryDialogState())
    val historyState = mutableHistoryState.asStateFlow()

    /**
     * Null until the first generation attempt. After that it holds Loading, SuccessResult(Unit),
     * or an ErrorResult carrying the server message or "QR_EXPIRED".
     */
    internal val mutableQrState = MutableStateFlow<Result<Unit>?>(null)
    val qrState = mutableQrState.asStateFlow()

    /**
     * With no replay, an event emitted while nobody collects is dropped. One extra buffer slot
     * lets emit return without waiting for a slow collector.
     */
    internal val mutableEvents = MutableSharedFlow<ProfileCompletionState>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    /**
     * The countdown coroutine started by loadQrCode. It is replaced on each successful generation
     * and cleared at expiry.
     */
    internal var qrExpiryJob: Job? = null

    init {
        viewModelScope.launch {
            // Each profile emission cancels work for the previous one and revalidates the current
            // input against the new balance.
            userPreferences.userStore.collectLatest { userProfile ->
                val points = userProfile.rewardPoints ?: 0
                mutableUiState.update { currentState ->
                    currentState.copy(
                        userPoints = points,
                        validationMessage = validatePoints(points, currentState.pointsInput)
                    )
                }
            }
        }

        viewModelScope.launch {
            // Only the first returned record is used. This coroutine and the profile collector
            // both write userPoints, so whichever update runs last wins.
            when (val result = rewardsRepository.fetchRewardHistory(1)) {
                is SuccessResult -> mutableUiState.update { state ->
                    val historyItem = result.data.records
                        .firstOrNull()
                        ?.toHistoryItem()
                    // The balance from the history response is preferred. If it is null, the
                    // balance already in state is kept.
                    val userPoints = result.data.rewardPoints ?: state.userPoints

                    // hasRedemptionHistory is true only when total is above zero and a first
                    // record was mapped.
                    state.copy(
                        userPoints = userPoints,
                        validationMessage = validatePoints(userPoints, state.pointsInput),
                        lastRedemption = historyItem,
                        hasRedemptionHistory = result.data.total > 0 && historyItem != null
                    )
                }

                is ErrorResult -> mutableUiState.update { state ->
                    state.copy(
                        lastRedemption = null,
                        hasRedemptionHistory = false
                    )
                }
                Loading -> Unit
            }
        }
    }

    fun loadRedemptionHistory() {
        viewModelScope.launch {
            // Each load replaces earlier items or errors with a bare loading state.
            mutableHistoryState.value = RedemptionHistoryDialogState(isLoading = true)
            when (val result = rewardsRepository.fetchRewardHistory(5)) {
                is SuccessResult -> mutableHistoryState.value = RedemptionHistoryDialogState(
                    isLoading = false,
                    items = result.data.records.map { it.toHistoryItem() }
                )

                is ErrorResult -> mutableHistoryState.value = RedemptionHistoryDialogState(
                    isLoading = false,
                    errorMessage = result.message
                )

                Loading -> Unit
            }
        }
    }

    /**
     * Blank or non-numeric input, including numbers too large for Int, gives null. For example,
     * with 100 points: "-5" gives MIN_POINTS, "150" gives MAX_POINTS and "100" gives null.
     */
    internal fun validatePoints(userPoints: Int, pointsInput: String): String? {
        if (pointsInput.isBlank()) {
            return null
        }

        val parsed = pointsInput.toIntOrNull() ?: return null
        return when {
            parsed < 0 -> "MIN_POINTS"
            parsed > userPoints -> "MAX_POINTS"
            else -> null
        }
    }

    override fun onCleared() {
        // Stops the countdown so it no longer writes to the state once the view model is cleared.
        qrExpiryJob?.cancel()
        qrExpiryJob = null
        super.onCleared()
    }

}
