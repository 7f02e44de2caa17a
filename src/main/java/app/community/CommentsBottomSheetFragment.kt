/*
 * Shows a post's comments in a bottom sheet dialog with a text field for adding new ones. The
 * dialog is made non-draggable and collapsed at creation, and onStart then sets its height to 55%
 * of the screen and attaches a BottomSheetStateCallback that onDestroyView detaches again. While
 * the view is at least STARTED, the comment list from viewModel.state feeds the adapter, and
 * entered text goes through submitComment to viewModel.addComment. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.community

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.model.CommentsBottomSheetState
import app.feed.MultiTypeAdapter
import app.ui.binding.ListSearchBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommentsBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: ListSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Kept so that a later onStart can remove the earlier callback before adding a new one, which
     * stops callbacks from piling up on the behavior.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var selectedIndex: Int? = null

    val viewModel: CommentsViewModel by viewModels()

    private val commentAdapter = MultiTypeAdapter()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With dragging off, only code changes the sheet state. Adjust-resize lets the window
            // shrink when the keyboard opens instead of covering the input.
            behavior.isDraggable = false
            behavior.isFitToContents = false
            behavior.state= BottomSheetBehavior.STATE_COLLAPSED
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= ListSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        val behavior = bottomSheetDialog.behavior
        val sheet = bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return

        // The collapsed sheet takes 55% of the screen height.
        val peekHeight = (resources.displayMetrics.heightPixels * 0.55f).toInt()

        // For example, a 2000 px tall screen gives a peek height of 1100 px.
        behavior.peekHeight = peekHeight
        // An already expanded sheet fills its parent, and any other state uses the fixed peek
        // height.
        setViewHeight(sheet, peekHeight, behavior.state == BottomSheetBehavior.STATE_EXPANDED)

        // onStart runs each time the dialog becomes visible again, so the previous callback must
        // be removed first.
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        sheetCallback = BottomSheetStateCallback(behavior, sheet, peekHeight).also { callback ->
            behavior.addBottomSheetCallback(callback)
        }
    }

    // Shows a state's comments, for the lifecycle-bound collector in StateLifecycleLauncher.
    fun applyCommentsViewState(state: CommentsBottomSheetState) = commentAdapter.submitList(state.comments)

    companion object {
    // Static, as BottomSheetStateCallback calls it on state changes.
    @JvmStatic
    fun setViewHeight(view: View, height: Int, matchParent: Boolean) {
        view.layoutParams = view.layoutParams.apply {
            // MATCH_PARENT wins over the given height whenever matchParent is true.
            this.height = if (matchParent) ViewGroup.LayoutParams.MATCH_PARENT else height
        }
    }
    }

    override fun onDestroyView() {
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            sheetCallback?.let(behavior::removeBottomSheetCallback)
        }
        sheetCallback = null
        super.onDestroyView()
        _binding = null
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.listLayout) { insetView, insets ->
            val bottom = insets.getInsets(
                WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()
            ).bottom
            insetView.updatePadding(bottom = bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        binding.recyclerView.layoutManager= LinearLayoutManager(requireContext())

        binding.recyclerView.apply {
            adapter = commentAdapter
            // Without an item animator, replacing the whole list does not run change animations.
            itemAnimator = null
        }

        binding.iconView.setOnClickListener { dismiss() }
        binding.titleText.setOnClickListener {
            // addComment puts new comments at index 0, so this jumps to the newest one.
            binding.recyclerView.scrollToPosition(0)
        }


        binding.inputText.setOnEditorActionListener { _, actionId, event ->
            val shouldSend =
                actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (shouldSend) {
                submitComment()
                true
            } else {
                false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .map { it.comments }
                    .distinctUntilChanged()
                    .collect { commentAdapter.submitList(it) }
            }
        }
    }

    fun submitComment() {
        val message = binding.inputText.text?.toString().orEmpty()
        // Whitespace-only input is ignored and left in the field. The view model trims the text
        // again before posting.
        if (message.trim().isBlank()) {
            return
        }
        viewModel.addComment(message)
        // The field is cleared as soon as the request is handed off, not when the post finishes.
        binding.inputText.text?.clear()
    }
}
