/*
 * Loads tiers and tier benefits in parallel once, when the view model is created, then publishes
 * them into _state together with the latest check-in value. Both requests are awaited before
 * anything is published, so until then the UI sees the default state. _state is public and mutable
 * so the UI can clear an error after showing it, and state is its read-only view.
 */
package app.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorResult
import app.core.SuccessResult
import app.repository.GetTierBenefitsAction
import app.repository.RewardsRepository
import app.userdata.UserDataRepository
import app.userdata.UserProfile2
import com.valtanix.myrealme.data.model.response.TiersPayload
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvifen.IxviFenUiState

class TierViewModel(
    userPreferences: UserDataRepository,
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    val _state = MutableStateFlow(IxviFenUiState())
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {

            // Both requests start before either one is awaited, so they run concurrently.
            val tiersDeferred = async { rewardsRepository.fetchTiers() }
            val benefitsDeferred = async {
                rewardsRepository.safeApiCall(GetTierBenefitsAction(rewardsRepository))
            }

            val tiersResult = tiersDeferred.await()
            val benefitsResult = benefitsDeferred.await()

            // A failed tiers result gives a null payload, and a successful result whose data is
            // not a TiersPayload throws ClassCastException.
            val payload = (tiersResult as? SuccessResult<*>)?.data as TiersPayload?

            val firstError = (tiersResult as? ErrorResult)?.message

            // If the benefits request fails, this becomes an empty list.
            val benefits = (benefitsResult as? SuccessResult<*>)
                ?.data as List<*>?
                ?: emptyList<Any>()

            val benefitsError = (benefitsResult as? ErrorResult)?.message

            // collect suspends for as long as checkInStore keeps emitting, and each emission
            // reapplies the same fetched results with the new check-in value.
            userPreferences.userStore.collect { checkIn ->

                _state.update {
                    // When both requests fail, the benefits error is the one shown.
                    it.withLoadedData(
                        payload = payload,
                        benefits = benefits,
                        checkIn = checkIn as UserProfile2,
                        error = benefitsError ?: firstError
                    )
                }
            }
        }
    }
}
