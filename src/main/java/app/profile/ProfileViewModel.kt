/*
 * Holds the edit-profile screen's form state and runs two write paths: saving edited profile
 * fields and replacing the avatar image. On creation it reads the stored user profile once and
 * fills the form. The screen observes profile, updateStateFlow and imageUploadStateFlow. Both
 * write paths first push any pending avatar through syncProfileImage. A failed image sync stops a
 * field update before any request is built. Each path raises its own progress flag in the form
 * state at the start and lowers it when the path ends with Success or Error.
 */
package app.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.repository.ProfileImageManager
import com.valtanix.myrealme.data.model.request.UpdateProfileRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val authRepository: AuthRepository,
    private val profileImageRepository: ProfileImageManager,
) : ViewModel() {

    /**
     * Starts from EditProfileFormState defaults; the init block replaces it whole once the stored
     * profile has been read.
     */
    private val _profileState = MutableStateFlow(EditProfileFormState())
    val profile: StateFlow<EditProfileFormState> = _profileState.asStateFlow()

    /**
     * Null means no update has been attempted yet; each updateProfile call sets Loading, then
     * Success or Error.
     */
    private val _updateState = MutableStateFlow<app.core.Result<Unit>?>(null)
    val updateStateFlow: StateFlow<app.core.Result<Unit>?> = _updateState.asStateFlow()
    // The screen's result collectors clear a handled result through it.
    val updateState get() = _updateState

    /**
     * Null until the first upload; on success it carries the stored avatar URL, or an empty string
     * when the profile has none.
     */
    private val _imageUploadState = MutableStateFlow<app.core.Result<String>?>(null)
    val imageUploadStateFlow: StateFlow<app.core.Result<String>?> = _imageUploadState.asStateFlow()
    val imageUploadState get() = _imageUploadState

    init {
        viewModelScope.launch {
            // first() takes only the current stored profile, so later changes in preferences do
            // not refresh the form. Missing text fields become empty strings, and age
            // becomes its string form, so 42 gives "42".
            val user = authRepository.userProfile.first()
            _profileState.value = EditProfileFormState(
                firstName = user.firstName ?: "",
                lastName = user.lastName ?: "",
                country = user.country ?: "",
                job = user.job ?: "",
                phoneNumber = user.phone ?: "",
                city = user.city ?: "",
                address = user.address ?: "",
                gender = user.gender ?: "",
                age = user.age?.toString() ?: "",
                avatarUrl = user.imageAvatar,
                localAvatarPath = user.localAvatarPath,
                isLoaded = true,
            )
        }
    }

    fun updateProfile(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        country: String,
        city: String,
        state: String,
        postalCode: String,
        email: String,
        cityId: Int?,
        job: String = "",
        address: String = "",
        gender: String = "",
        age: Int? = null,
    ) {
        viewModelScope.launch {
            // Both flags are raised before the image sync, so the screen shows progress across
            // both network steps.
            _profileState.value = _profileState.value.copy(isLoading = true)
            _updateState.value = app.core.Result.Loading
            // On Error the field update is skipped and the sync message is reported; Success and
            // Loading both go on to the request.
            when (val syncResult = profileImageRepository.syncProfileImage()) {
                is app.core.Result.Success -> {}
                is app.core.Result.Error -> {
                    _updateState.value = app.core.Result.Error(syncResult.message)
                    _profileState.value = _profileState.value.copy(isLoading = false)
                    return@launch
                }
                is app.core.Result.Loading -> {}
            }
            // Blank optional fields are sent as null
            val request = UpdateProfileRequest(
                firstName = firstName.trim(),
                lastName = lastName.trim(),
                phoneNumber = phoneNumber.trim().takeUnless { it.isBlank() },
                country = country.trim().takeUnless { it.isBlank() },
                city = city.trim().takeUnless { it.isBlank() },
                state = state.trim().takeUnless { it.isBlank() },
                postalCode = postalCode.trim().takeUnless { it.isBlank() },
                email = email.trim().takeUnless { it.isBlank() },
                countryId = cityId,
                job = job.trim().takeUnless { it.isBlank() },
                addressLine1 = address.trim().takeUnless { it.isBlank() },
                gender = gender.trim().takeUnless { it.isBlank() },
                age = age,
            )
            // Only Success and Error change updateState; a Loading result leaves it at Loading,
            // though isLoading is still cleared below.
            when (val result = authRepository.updateProfile(request)) {
                is app.core.Result.Success -> _updateState.value = app.core.Result.Success(Unit)
                is app.core.Result.Error -> _updateState.value = app.core.Result.Error(result.message)
                is app.core.Result.Loading -> {}
            }
            // Reached after both outcomes of the update call, but not after the early return
            // above, which clears isLoading itself.
            _profileState.value = _profileState.value.copy(isLoading = false)
        }
    }

    /**
     * The picked image is first saved locally, and the returned path is shown at once, before it
     * is synced.
     */
    fun uploadProfileImage(imageUri: Uri) {
        viewModelScope.launch {
            _profileState.update { it.copy(isUploadingAvatar = true) }
            when (val result = profileImageRepository.saveProfileImage(imageUri)) {
                is app.core.Result.Success -> {
                    _profileState.update { it.copy(localAvatarPath = result.data) }
                    when (val syncResult = profileImageRepository.syncProfileImage()) {
                        is app.core.Result.Success -> {
                            // The stored profile is read again to pick up the new image URL.
                            // Clearing localAvatarPath switches the avatar to that remote URL.
                            val user = authRepository.userProfile.first()
                            _profileState.update {
                                it.copy(
                                    avatarUrl = user.imageAvatar,
                                    localAvatarPath = null,
                                    isUploadingAvatar = false,
                                )
                            }
                            _imageUploadState.value = app.core.Result.Success(user.imageAvatar ?: "")
                        }
                        is app.core.Result.Error -> {
                            // localAvatarPath keeps the saved file, so the picked image stays
                            // visible while the sync error is reported.
                            _profileState.update { it.copy(isUploadingAvatar = false) }
                            _imageUploadState.value = app.core.Result.Error(syncResult.message)
                        }
                        is app.core.Result.Loading -> {}
                    }
                }
                is app.core.Result.Error -> {
                    _profileState.update { it.copy(isUploadingAvatar = false) }
                    // The save error is forwarded as it is; a Loading result from either call
                    // leaves isUploadingAvatar true.
                    _imageUploadState.value = result
                }
                is app.core.Result.Loading -> {}
            }
        }
    }

}
