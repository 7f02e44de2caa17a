/*
 * Holds the image chosen for a community post together with its moderation status, which the
 * screen reads through uiState. setImage(null) resets everything. A non-null uri is stored at once
 * with isVerifyingImage set, and a coroutine then asks communityImageModeration.isSafe and keeps
 * the image only when it is approved.
 */
package app.community

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.model.CreateCommunityPostUiState
import app.data.repo.NsfwClassifier
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PostImageViewModel @Inject constructor(
    private val communityRepository: CommunityRepository,
    private val communityImageModeration: NsfwClassifier
) : ViewModel() {

    private val mutableState = MutableStateFlow(CreateCommunityPostUiState(null, false, false, false, null, false))
    val uiState: StateFlow<CreateCommunityPostUiState> = mutableState.asStateFlow()
    // The names the post submit and image import helpers read.
    internal val _uiState get() = mutableState
    internal val repository get() = communityRepository
    internal val imageModeration get() = communityImageModeration

    private var verifyJob: Job? = null

    fun setImage(image: Uri?) {
        verifyJob?.cancel()
        if (image == null) {
            mutableState.update {
                it.copy(
                    selectedImageUri = null,
                    isImageVerified = false,
                    isVerifyingImage = false,
                    errorMessage = null
                )
            }
            return
        }
        // The image shows as selected but unverified while the check runs.
        mutableState.update {
            it.copy(
                selectedImageUri = image,
                isImageVerified = false,
                isVerifyingImage = true,
                errorMessage = null
            )
        }

        verifyJob = viewModelScope.launch {
            val approved = communityImageModeration.isSafe(image)
            mutableState.update {
                if (it.selectedImageUri != image) return@update it
                it.copy(
                    selectedImageUri = if (approved) image else null,
                    isImageVerified = approved,
                    isVerifyingImage = false
                )
            }
        }
    }
}
