/*
 * Turns lucky-draw spin outcomes and awards into one-shot UI events on a shared flow and keeps a
 * small UI state in a state flow. handleSpinResult works out which wheel segment the spin should
 * stop on, records the prize through claimAward, and emits SpinLanded, ShowCongrats or
 * ShowAlreadySpun. handleAward sends a single award to the tracking, no-prize or history effect,
 * and spin picks one event from the stored preferences and an optional message. State changes only
 * through copy on _uiState, so each update keeps the other fields.
 */
package app.luckydraw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.repository.LuckyDrawRepository
import app.userdata.UserDataRepository as UserPreferences
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto
import com.valtanix.myrealme.data.model.response.LuckyDrawSpinResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.userdata.UserProfile2
import app.di2.ProfileCompletion

class LuckyDrawViewModel(
    internal val luckyDrawRepository: LuckyDrawRepository,
    internal val authRepository: AuthRepository,
    internal val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * Segments start empty, so every index lookup in handleSpinResult gives -1 until the state
     * holds segments.
     */
    private val _uiState = MutableStateFlow(LuckyDrawUiState(false, false, null, null, emptyList(), null, null))
    val state: StateFlow<LuckyDrawUiState> = _uiState.asStateFlow()
    val uiState get() = _uiState
    internal val repository get() = luckyDrawRepository
    internal val userDataStore get() = userPreferences

    /**
     * With no replay, up to four events are buffered for slow collectors before emit suspends; an
     * event emitted while nothing collects is lost.
     */
    private val _effects = MutableSharedFlow<LuckyDrawEvent>(
        extraBufferCapacity = 4
    )
    val effectFlow: SharedFlow<LuckyDrawEvent> = _effects.asSharedFlow()
    internal val effects get() = _effects

    /**
     * The stored profile the award claim form starts from.
     */
    val profile: Flow<UserProfile2> = userPreferences.userStore

    /**
     * True once the claim form's address has been saved (ProfileSaved).
     */
    val claimCompleted: Flow<Boolean> = _effects.map { it is ProfileSaved }

    /**
     * Routes the award to the matching effect.
     * Returns false only when there is no award; otherwise true.
     */
    suspend fun handleAward(dto: LuckyDrawAwardDto?): Boolean {
        if (dto == null)  return false
        when {
            // Branch order matters: an award with a pending address is taken here first, so it
            // never reaches tracking even if it is physical.
            dto.isAddressPending && !dto.resolvedId.isNullOrBlank() -> {
                val awardId = dto.resolvedId!!
                viewModelScope.launch {
                    _effects.emit(ShowAddress(awardId, ProfileCompletion.profilePercent(authRepository.userProfile.first())))
                }
            }

            // A physical award that is neither delivered nor cancelled goes to tracking; once it
            // is delivered it falls through to the history branch.
            dto.showDeliveryStatus || (dto.isPhysical && !dto.isDelivered && !dto.isCancelled) -> {
                // Delivery tracking UI
                _effects.emit(ShowTracking(dto))
            }

            dto.isNoPrize  -> {
                _effects.emit(NoPrizeEffect)
            }

            // Points, voucher, physical or delivered awards, and all remaining cases, show the
            // award as a one-item history list.
            dto.isPoints || dto.isVoucher || dto.isPhysical || dto.isDelivered ->{
                _effects.emit(ShowHistory(listOf(dto)))
            }

            else -> {
                _effects.emit(ShowHistory(listOf(dto)))
            }
        }

        return true
    }

    /**
     * Opens the award a notification points at: it is fetched by its code and routed like any
     * other award; a failed fetch opens nothing.
     */
    suspend fun openAward(awardId: String) {
        val result = luckyDrawRepository.fetchMyAward(awardId)
        if (result is app.core.SuccessResult) handleAward(result.data)
    }

    suspend fun handleSpinResult(result: LuckyDrawSpinResult) {
        // The segments are read once, so both lookups and the fallback stop use the same list.
        val currentSegments = _uiState.value.segments
        when (result) {
            is LuckyDrawSpinResult.Award -> {
                val award = result.award

                userPreferences.setEmail(award.campaignId ?: _uiState.value.campaignId)

                // The claim is stored before SpinLanded is emitted, so preferences are already
                // written when the UI reacts.
                claimAward(award)

                // The id match ignores case, so itemId "ABC" matches segment id "abc"; a null or
                // blank itemId, or no match, gives -1.
                val targetIndex = award.itemId?.takeIf { it.isNotBlank() }?.let { itemId ->
                    currentSegments.indexOfFirst { it.id.equals(itemId, ignoreCase = true) }
                } ?: -1

                val fallbackIndex = if (targetIndex < 0) {
                    // Falls back to the label: it matches either "title subtitle" or the title
                    // alone, so the label "50 points" matches title "50" with subtitle "Points".
                    award.label?.takeIf { it.isNotBlank() }?.let { label ->
                        currentSegments.indexOfFirst { segment ->
                            listOf(segment.title, segment.subtitle).joinToString(" ").equals(label, ignoreCase = true) ||
                                    segment.title.equals(label, ignoreCase = true)
                        }
                    } ?: -1
                } else {
                    targetIndex
                }

                // When neither lookup matches, the wheel stops at the same countPrizes index that
                // the NoPrize case uses.
                val stopAt = if (fallbackIndex >= 0) fallbackIndex else SpinWheelUtils.countPrizes(currentSegments)
                _effects.emit(SpinLanded(stopAt, isMiss = false, award = award))
            }

            LuckyDrawSpinResult.NoPrize -> {
                userPreferences.setEmail(_uiState.value.campaignId)

                val stopAt = SpinWheelUtils.countPrizes(currentSegments)
                _effects.emit(SpinLanded(stopAt, isMiss = true, award = null))
            }

            is LuckyDrawSpinResult.AlreadySpun -> {
                // Spinning is reset here because no wheel animation follows.
                _uiState.value = _uiState.value.copy(isSpinning = false)

                // A missing or no-prize earlier award shows the already-spun notice; otherwise
                // that award is claimed again and congratulated.
                if(result.award==null || result.award.isNoPrize){
                    _effects.emit(ShowAlreadySpun(null))

                }else{
                    claimAward(result.award)
                    _effects.emit(ShowCongrats(result.award))

                }
            }
        }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }


    /**
     * When isNotice is true, the preference check is skipped. A pending notice always wins.
     * Otherwise, if campCode is in the stored set, dismissed becomes true and NoPrizeEffect is
     * emitted.
     */
    suspend fun spin(campCode:String,isNotice:Boolean,msg:String?) {
        var dismissed=isNotice
        if(!isNotice) {
            dismissed = userPreferences.isValueInSet(campCode) || userPreferences.hasPendingNotice()
        }
        if(userPreferences.hasPendingNotice()){
            _effects.emit(ShowHistory(emptyList()))

        }else if (dismissed) {
            _effects.emit(NoPrizeEffect)
        } else {
            // A non-blank msg goes into the state as errorMsg, which clearError removes, instead
            // of emitting an event.
            if (!msg.isNullOrBlank()) {
                _uiState.value = _uiState.value.copy(errorMessage = msg)
            } else {
                _effects.emit(ShowAlreadySpun(null))
            }
        }
    }

    /**
     * No-prize awards and awards without a resolvedId write nothing.
     */
    suspend fun claimAward(award: LuckyDrawAwardDto) {
        if(award.isNoPrize) return
        // The won award is the prize the home screen's card shows.
        _uiState.value = _uiState.value.copy(wonAward = award)
        val itemId = award.resolvedId ?: return

        // The award's own campaignId takes precedence over the one in the state.
        val email = award.campaignId ?: _uiState.value.campaignId

        userPreferences.setPreference(itemId, email)
    }



}
