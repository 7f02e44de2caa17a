/*
 * Submits a community post, first uploading an optional picked image, and publishes progress and
 * the outcome through the view model's UI state flow. A chosen image is copied from its content
 * Uri into a cache file, which the repository uploads to get back a URL. The post is then created
 * with that URL, or with null if no image was picked.
 */
package app.community

import app.community.model.CreateCommunityPostUiState
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update
import java.io.File
import java.io.FileOutputStream

class PostImageUploadCoroutine(
    val postImageViewModel: PostImageViewModel,
    val uiState: CreateCommunityPostUiState,
    val communityId: String,
    val body: String
) {
    /**
     * Must be called from a coroutine. A failure at any step stops the submit and sets
     * errorMessage, and createPost is never reached after a failed image step.
     */
    suspend fun submit() {
        val viewModel = postImageViewModel
        val uiStateFlow = viewModel._uiState
        // Marks the submit as in progress and clears any earlier error before any I/O begins.
        uiStateFlow.update {
            it.copy(isSubmitting = true, errorMessage = null)
        }

        val selectedImageUri = uiState.selectedImageUri
        val imageUrl: String? = if (selectedImageUri != null) {
            // Copy the picked image into a cache file so it can be uploaded
            val uploadResult = try {
                val context = postImageViewModel.repository.context
                val mimeType = context.contentResolver.getType(selectedImageUri)
                // Maps only PNG and WebP to their own extensions. A null or any other type, such
                // as image/gif, becomes jpg.
                val extension = when (mimeType) {
                    "image/png" -> "png"
                    "image/webp" -> "webp"
                    else -> "jpg"
                }
                // The timestamp keeps file names distinct, for example
                // community_post_1700000000000.png.
                val tempFile = File(context.cacheDir, "community_post_${System.currentTimeMillis()}.$extension")
                val inputStream = context.contentResolver.openInputStream(selectedImageUri)
                if (inputStream == null) {
                    ErrorResult("Could not read selected image")
                } else {
                    // use closes both streams even if copyTo throws, and that throw is caught
                    // below.
                    inputStream.use { input ->
                        FileOutputStream(tempFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    SuccessResult(tempFile)
                }
            } catch (error: Exception) {
                // Any exception here becomes an ErrorResult, so the error branch below handles
                // read failures and upload failures alike.
                ErrorResult(error.localizedMessage ?: "Failed to prepare image")
            }

            val uploadStateResult = when (uploadResult) {
                is SuccessResult -> postImageViewModel.repository.uploadImage(uploadResult.data as File)
                is ErrorResult -> uploadResult
                Loading -> Loading
            }

            when (uploadStateResult) {
                is SuccessResult -> uploadStateResult.data as String
                is ErrorResult -> {
                    uiStateFlow.update { it.copy(isSubmitting = false, errorMessage = uploadStateResult.message) }
                    // Returns early so no post is created without its image.
                    return
                }
                // A Loading result returns without changing the UI state.
                Loading -> return
            }
        } else {
            // No image was picked, so the post is created without an image URL.
            null
        }

        val result = postImageViewModel.repository.createPost(communityId, body, imageUrl)
        when (result) {
            is SuccessResult -> uiStateFlow.update { it.copy(isSubmitting = false, success = true) }
            is ErrorResult -> uiStateFlow.update { it.copy(isSubmitting = false, errorMessage = result.message) }
            // A Loading result from createPost leaves the state unchanged.
            Loading -> Unit
        }
    }
}
