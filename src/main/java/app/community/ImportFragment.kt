/*
 * Shows a full-screen input row whose icon opens the system photo picker for images only, passes
 * the chosen URI to PostImageViewModel, and redraws from that view model's uiState. The view model
 * owns all state. The fragment only reads it for the picker guard and pushes every emitted value
 * through applyUiState.
 */
package app.community

import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.view.isVisible
import app.community.model.CreateCommunityPostUiState
import com.valtanix.myrealme.R
import kotlinx.coroutines.flow.update
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.community.BaseTopicFragment
import app.ui.binding.InputRowBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImportFragment : BaseTopicFragment<InputRowBinding>() {
    val importViewModel by viewModels<PostImageViewModel>()
    private val settingsViewModel by viewModels<CommunityViewModel>(ownerProducer = { requireParentFragment() })
    private val navArgs by lazy { ImportFragmentArgs.fromBundle(requireArguments()) }
    /**
     * The launcher is registered as a field initializer because activity-result launchers must be
     * registered before the fragment is created. If the user cancels, the picker delivers a null
     * URI, which still goes to selectImage.
     */
    private val filePicker = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        importViewModel.setImage(uri)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): InputRowBinding =
        InputRowBinding.inflate(inflater, container, false)

    override fun bindViews() {
        setFullScreen(true)
        binding.closeButton.setOnClickListener(CreatePostClickListener(this, 0))
        binding.titleText.setOnClickListener(CreatePostClickListener(this, 1))
        binding.iconView.setOnClickListener {
            launchFilePicker()
        }
        binding.labelText.setOnClickListener(CreatePostClickListener(this, 3))
        binding.valueText.setOnClickListener(CreatePostClickListener(this, 4))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so applyUiState only runs on a visible view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                importViewModel.uiState.collect { applyUiState(it) }
            }
        }
    }

    // Picking is ignored while a post is submitting or an image is being verified.
    fun launchFilePicker() {
        val state = importViewModel.uiState.value
        // Reads the current snapshot, so taps during a submit or an image check open nothing.
        if (state.isSubmitting || state.isVerifyingImage) return
        filePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    // The names the create-post click listener reads: the view model and the post's topic.
    val viewModel get() = importViewModel
    val topicId get() = navArgs.topicId

    // Full screen makes the sheet's window fill the screen instead of wrapping its content.
    private fun setFullScreen(fullScreen: Boolean) {
        val size = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, size)
    }

    /**
     * Renders the create-post state: the picked image or the add-photo prompt, the verifying row
     * while the image is checked, fields locked while submitting or verifying, an error on the
     * input (then cleared from the state), and on success a toast, a refresh of the community
     * posts and the sheet closing.
     */
    private fun applyUiState(uiState: CreateCommunityPostUiState) {
        val hasImage = uiState.selectedImageUri != null
        binding.iconView.setImageURI(uiState.selectedImageUri)
        binding.titleText.isVisible = !hasImage && !uiState.isVerifyingImage
        binding.labelText.isVisible = hasImage && !uiState.isVerifyingImage
        binding.contentLayout.isVisible = uiState.isVerifyingImage
        binding.progressBar.isVisible = uiState.isSubmitting
        val locked = uiState.isSubmitting || uiState.isVerifyingImage
        binding.valueText.isEnabled = !locked
        binding.titleText.isEnabled = !locked
        binding.labelText.isEnabled = !uiState.isSubmitting
        uiState.errorMessage?.let { error ->
            binding.inputLayout.error = error
            importViewModel._uiState.update { it.copy(errorMessage = null) }
        }
        if (uiState.success) {
            Toast.makeText(requireContext(), R.string.post_created_success, Toast.LENGTH_SHORT).show()
            settingsViewModel.loadPosts(refresh = true)
            dismiss()
        }
    }
}
