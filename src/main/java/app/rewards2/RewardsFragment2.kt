/*
 * Shows the redemption history in a list inside a fragment. The list is backed by a
 * MultiTypeAdapter and fed from historyState. setupViews binds the views, starts collecting while
 * the view is at least STARTED, then asks the view model to load history. Because historyState is
 * a StateFlow, the collector receives the latest value whenever collection restarts.
 */
package app.rewards2

import app.comments.flow.StateCollector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.listeners.DispatchingClickListener
import app.feed.MultiTypeAdapter
import app.feed.MultiTypeDiffCallback
import app.ui.base.BaseBindingFragment
import app.ui.binding.ListHeaderBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RewardsFragment2 : BaseBindingFragment<ListHeaderBinding>() {

    private val viewModelProvider by viewModels<RewardsViewModel2>()
    val historyAdapter = MultiTypeAdapter(MultiTypeDiffCallback(13), 6)
    val rewardsHistory get() = viewModelProvider

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ListHeaderBinding.inflate(inflater, container, false)

    override fun setupViews() {
        isCancelable = true
        binding!!.closeButton.setOnClickListener(DispatchingClickListener(21, this@RewardsFragment2))
        binding!!.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = historyAdapter
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            // The list does not take part in nested scrolling with its parent.
            isNestedScrollingEnabled = false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelProvider.historyState.collect(
                    StateCollector(9, this@RewardsFragment2)
                )
            }
        }

        // The load can be requested right after the launch. The state flow keeps the newest value
        // for the collector once it starts.
        viewModelProvider.loadRedemptionHistory()
    }
}
