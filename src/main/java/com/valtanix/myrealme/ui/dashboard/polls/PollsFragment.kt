/*
 * Lists polls and surveys in one scrolling list. The list feeds a paging request to the view model
 * whenever it reaches the bottom, and tapped items open a detail screen. State goes from
 * pollsViewModel.uiStateFlow through PollsStateRenderer to the bound views. Taps go from
 * EventsAdapter's callback into navigateToTarget, which picks the navigation action and the
 * argument key from the item type. Those keys, "pollId" and "surveyId", must match the keys the
 * two detail fragments read.
 */
package com.valtanix.myrealme.ui.dashboard.polls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EmptyStateBinding
import app.ui.binding.ItemListBinding
import app.events.adapter.EventsAdapter
import app.polls.PollItem as PollItemTarget
import app.polls.PollItemType
import app.auth.listeners.DispatchingClickListener
import app.auth.listeners.FragmentCallback
import app.polls.state.PollViewModel
import app.polls.state.PollsHiltBase
import app.polls.state.PollsStateRenderer
import util.collectLifecycleFlow

@AndroidEntryPoint
class PollsFragment : PollsHiltBase<ItemListBinding>() {

    val pollsViewModel by viewModels<PollViewModel>()
    /**
     * The callback is created along with the fragment, but navigateToTarget needs a NavController
     * only at tap time, when the fragment is attached.
     */
    val pollsAdapter = EventsAdapter(FragmentCallback(2, this))

    // Binds the required child views; a missing one fails with its resource name.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131558479, container, false)
        // This uses the same forward-moving missingId pattern: each lookup first records its id,
        // so a null result reports that exact view.
        var missingId = 2131361929
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361929)
        if (closeButton != null) {
            missingId = 2131362258
            val emptyView = ViewBindings.findChildViewById<View>(view, 2131362258)
            if (emptyView != null) {
                // The empty-state child is wrapped in its own EmptyStateBinding through bind, and
                // the result is passed into ItemListBinding.
                val emptyState = EmptyStateBinding.bind(emptyView)
                missingId = 2131362456
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362456)
                if (progressBar != null) {
                    missingId = 2131362505
                    val itemsList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362505)
                    if (itemsList != null) {
                        missingId = 2131362760
                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362760)
                        if (titleText != null) {
                            // The return is reached only when all five child lookups succeed. The
                            // root must be a LinearLayout or the cast throws.
                            return ItemListBinding(view as LinearLayout, closeButton, emptyState, progressBar, itemsList, titleText)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        binding.closeButton.setOnClickListener(DispatchingClickListener(16, this))
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = pollsAdapter
        binding.itemsList.itemAnimator = null
        binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Requests more items once the list can no longer scroll down.
                if (!recyclerView.canScrollVertically(1)) {
                    // onScrolled runs for every scroll step, so while the list stays at its
                    // bottom, loadNextPage may be called several times in a row.
                    pollsViewModel.loadNextPage()
                }
            }
        })
    }

    override fun observeState() {
        collectLifecycleFlow(pollsViewModel.uiStateFlow) { PollsStateRenderer(this).render(it) }
    }

    /**
     * Any item type other than POLL or SURVEY falls to the else branch, so tapping such an item
     * does nothing.
     */
    fun navigateToTarget(target: PollItemTarget) {
        val id = target.id
        when (target.itemType) {
            // The key "pollId" must match what PollDetailFragment reads. Without it, that screen
            // takes its "Invalid poll" branch.
            PollItemType.POLL -> findNavController().navigate(R.id.action_pollsFragment_to_pollDetailFragment, bundleOf("pollId" to id), null)
            // The key "surveyId" pairs with SurveyDetailFragment's argument lookup in the same
            // way.
            PollItemType.SURVEY -> findNavController().navigate(R.id.action_pollsFragment_to_surveyDetailFragment, bundleOf("surveyId" to id), null)
            else -> {}
        }
    }

    // The bound views, as PollsStateRenderer reads them.
    val viewProvider: ItemListBinding get() = binding

    override fun onDestroyView() {
        binding.itemsList.adapter = null
        super.onDestroyView()
    }
}
