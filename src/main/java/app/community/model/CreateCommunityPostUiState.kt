/*
 * Immutable state for composing a post: the chosen image, its verification progress, submission
 * progress, error text and success flag.
 */
package app.community.model

import android.net.Uri

data class CreateCommunityPostUiState(
    val selectedImageUri: Uri?,
    val isImageVerified: Boolean,
    val isVerifyingImage: Boolean,
    val isSubmitting: Boolean,
    val errorMessage: String?,
    val success: Boolean
)
