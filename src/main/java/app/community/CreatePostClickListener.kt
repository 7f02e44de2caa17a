/*
 * Handles clicks on the create-post screen; kind selects calling a0(false, false), opening the
 * file picker, clearing the chosen image or submitting. Submission reads the text input and shows
 * a field error when it is empty. Otherwise it checks the topic id and the state's flags, then
 * launches submitPost on the view model's scope with a snapshot of the current state. Problems
 * found after the input check go to the state's errorMessage rather than the field.
 */
package app.community

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.binding.InputRowBinding as FragmentCreatePostBinding
import app.community.ImportFragment as CreatePostFragment
import com.valtanix.myrealme.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreatePostClickListener(private val fragment: CreatePostFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.dismiss()
            1 -> fragment.launchFilePicker()
            2 -> fragment.launchFilePicker()
            3 -> fragment.viewModel.setImage(null)
            else -> {
                val binding = fragment.binding!! as FragmentCreatePostBinding
                // The previous error is cleared first, so corrected input stops showing it.
                binding.inputLayout.error = null
                // The text is trimmed, so input made only of spaces counts as blank and is
                // rejected.
                val postContent = (fragment.binding!! as FragmentCreatePostBinding).inputText.text?.toString().orEmpty().trim()
                if (postContent.isBlank()) {
                    (fragment.binding!! as FragmentCreatePostBinding).inputLayout.error = fragment.getString(R.string.error_post_content)
                } else {
                    val viewModel = fragment.viewModel
                    val topicId = fragment.topicId
                    val state = viewModel._uiState
                    if (postContent.isBlank()) {
                        state.update { it.copy(errorMessage = "Post content is required") }
                    } else if (topicId.isBlank()) {
                        state.update { it.copy(errorMessage = "Invalid topic") }
                    } else {
                        val current = state.value
                        // Ignore taps while a verification or submission is running
                        if (!current.isVerifyingImage && !current.isSubmitting) {
                            // A picked image must pass verification before posting; without an
                            // image this check passes.
                            if (current.selectedImageUri != null && !current.isImageVerified) {
                                state.update { it.copy(errorMessage = "Please wait for AI image verification") }
                            } else {
                                viewModel.viewModelScope.launch {
                                    // current was read before the launch, so submitPost gets that
                                    // snapshot, not any later state update.
                                    viewModel.submitPost(current, topicId, postContent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
