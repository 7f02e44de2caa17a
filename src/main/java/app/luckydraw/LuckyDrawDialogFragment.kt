/*
 * Shows the lucky-draw wheel as a dialog. bindViews wires the spin and close clicks and starts
 * with the controls disabled and the progress bar shown. It then collects state and events while
 * the view is started and asks the shared view model to load the campaign. The collectors read and
 * write spinning and spinStartTime here.
 */
package app.luckydraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.ui.binding.LuckyDrawBinding
import app.luckydraw.ViewBindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LuckyDrawDialogFragment : ViewBindingDialogFragment<LuckyDrawBinding>() {

    /**
     * True while a spin is running, as last seen by the state collector, which uses it to spot a
     * spin starting or ending.
     */
    var spinning = false
    var spinStartTime = 0L

    /**
     * Scoped to the activity, so it outlives this dialog.
     */
    val viewModel: LuckyDrawViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        // Width is 94% of the screen, so a 1080 px screen gives 1015 px; height wraps the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.94f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LuckyDrawBinding =
        LuckyDrawBinding.inflate(inflater, container, false)

    override fun bindViews() {
        val campaignId = arguments?.getString("arg_campaign_id").orEmpty()
        binding.wheelView.drawCenterHub = false

        val spinClickListener = ClickHandler(this, 0)
        binding.rightIconView.setOnClickListener(spinClickListener)
        binding.wheelView.setOnClickListener(spinClickListener)
        binding.leftIconView.setOnClickListener(ClickHandler(this, 1))
        binding.progressBar.visibility = View.VISIBLE
        binding.rightIconView.isEnabled = false
        binding.wheelView.isEnabled = false

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED; they are cancelled on stop
            // and start again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectUiState() }
                launch { collectEvents() }
            }
        }

        // A blank or missing campaign id loads nothing. Loading runs in viewModelScope, so
        // destroying this view does not cancel it.
        if (campaignId.isNotBlank()) {
            with(viewModel) {
                viewModelScope.launch {
                    loadLuckyDraw(campaignId)
                }
            }
        }
    }
}
