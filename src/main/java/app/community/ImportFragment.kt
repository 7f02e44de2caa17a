/*
 * Shows a full-screen input row whose icon opens the system photo picker for images only, passes
 * the chosen URI to PostImageViewModel, and redraws from that view model's uiState. The view model
 * owns all state. The fragment only reads it for the picker guard and pushes every emitted value
 * through applyUiState.
 */
package app.community

import android.view.LayoutInflater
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
        binding.closeButton.setOnClickListener {  }
        binding.titleText.setOnClickListener {  }
        binding.iconView.setOnClickListener {
            launchFilePicker()
        }
        binding.labelText.setOnClickListener {  }
        binding.valueText.setOnClickListener {  }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so applyUiState only runs on a visible view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                importViewModel.uiState.collect { applyUiState(it) }
            }
        }
    }

    // Picking is ignored while a post is submitting or an image is being verified.
    private fun launchFilePicker() {
        val state = importViewModel.uiState.value
        // Reads the current snapshot, so taps during a submit or an image check open nothing.
        if (state.isSubmitting || state.isVerifyingImage) return
        filePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
