/*
 * Classifies a picked image URI and folds the outcome into the view model's UI state, ending the
 * verifying flag on success or error.
 */
package app.community

import android.net.Uri
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun PostImageViewModel.runUriImport(uri: Uri) {
    // Classification runs on Dispatchers.IO, and _uiState is updated only after withContext
    // returns.
    when (val uriResult = withContext(Dispatchers.IO) { uri.classifyUri(imageModeration) }) {
        // A Loading result leaves isVerifyingImage unchanged.
        Loading  -> Unit
        is SuccessResult<*> -> _uiState.update {
            it.copy(isImageVerified = true, isVerifyingImage = false)
        }
        is ErrorResult   -> _uiState.update {
            it.copy(
                selectedImageUri = null,
                isImageVerified = false,
                isVerifyingImage = false,
                errorMessage = uriResult.message
            )
        }
    }
}
