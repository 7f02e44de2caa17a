/*
 * Saves the award claim form. It may update the remote profile, then submits the address for the
 * award. On success it records the award as claimed and stores the merged profile locally.
 * Progress and errors go through uiState, and completion through a ProfileSaved effect.
 */
package app.luckydraw

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import com.valtanix.myrealme.data.model.request.UpdateProfileRequest
import com.valtanix.myrealme.data.model.response.LuckyDrawAddressRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ProfileSaveCoroutine(
    private val viewModel: LuckyDrawViewModel,
    private val firstName: String,
    private val lastName: String,
    private val awardId: String,
    private val addressLine1: String,
    private val addressLine2: String?,
    private val city: String,
    private val state: String,
    private val postalCode: String,
    private val country: String,
    private val phone: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(isLoading = true, errorMessage = null)
        // Read once before any network call; the local save at the end copies this snapshot, so
        // fields not set here keep their stored values.
        val snapshot = viewModel.userPreferences.userStore.first()

        // A phone that is blank after trimming falls back to the stored one; for example, "  "
        // yields snapshot.phone. The address request below still sends the trimmed input.
        val mergedPhone = phone.trim().ifEmpty { snapshot.phone }

        // The profile is only updated when both names are given; a failure does not stop the address submission.
        if (!(firstName.isBlank() || lastName.isBlank())) {
            runCatching {
                viewModel.authRepository.updateProfile(
                    UpdateProfileRequest(
                        firstName = firstName.trim(),
                        lastName = lastName.trim(),
                        phone = mergedPhone,
                        addressLine1 = addressLine1.trim(),
                        city = city.trim(),
                        country = country.trim(),
                    )
                )
            }
        }

        val submitResult = viewModel.repository.submitAddress(
            awardId,
            LuckyDrawAddressRequest(
                addressLine1 = addressLine1.trim(),
                addressLine2 = addressLine2?.trim()?.takeIf { it.isNotEmpty() },
                city = city.trim(),
                state = state.trim(),
                postalCode = postalCode.trim(),
                country = country.trim(),
                phone = phone.trim(),
            )
        )

        when (submitResult) {
            is SuccessResult -> {
                viewModel.userDataStore.clearPendingAward()
                // When the response leaves the id or campaign null, the request's awardId and the
                // state's campaignId are used instead.
                val resolvedId = submitResult.data.resolvedId ?: awardId
                val campaignId = submitResult.data.campaignId ?: uiState.value.campaignId
                viewModel.userDataStore.saveClaimedAward(resolvedId, campaignId)
            }
            is ErrorResult -> {
                // On failure the pending award is kept, nothing is saved locally and ProfileSaved
                // is not emitted.
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    errorMessage = submitResult.message,
                )
                return
            }
            is Loading -> return
        }

        // Blank names keep the snapshot's names. runCatching ignores a failed local save, so
        // loading still ends and ProfileSaved is still emitted.
        runCatching {
            viewModel.userPreferences.setCheckInState(
                snapshot.copy(
                    firstName = firstName.trim().ifBlank { snapshot.firstName },
                    lastName = lastName.trim().ifBlank { snapshot.lastName },
                    phone = mergedPhone,
                    address = addressLine1.trim(),
                    city = city.trim(),
                    state = state.trim(),
                    postalCode = postalCode.trim(),
                    country = country.trim(),
                )
            )
        }
        uiState.value = uiState.value.copy(isLoading = false)
        viewModel.effects.emit(ProfileSaved)
    }
}
