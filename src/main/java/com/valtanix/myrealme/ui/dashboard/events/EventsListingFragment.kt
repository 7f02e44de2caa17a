/*
 * Hosts the events listing screen, with a horizontal strip of category tabs, a horizontal banner
 * strip and a vertical list of events inside one NestedScrollView. setupViews hands the localized
 * labels to EventsViewModel, starts the first load, wires the three RecyclerViews and a scroll
 * listener that requests further pages. observeState then pushes every emitted UI state into the
 * three adapters and the progress bar. The BannerController is built in setupViews and torn down
 * in onDestroyView, so its lifetime matches the fragment's view.
 */
package com.valtanix.myrealme.ui.dashboard.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.events.adapter.EventsAdapter
import app.home.HomeItemsAdapter as MultiViewAdapter
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScrollListBinding
import app.event.detail.EventsViewModel2 as EventsViewModel
import app.event.detail.EventsListingActions
import app.event.detail.EventsStateRenderer
import app.events.ui.EventListItem
import app.event.detail.HiltEventsListingFragment
import util.collectLifecycleFlow as collect
import app.home.BannerController
import app.feed.MultiTypeAdapter2 as MultiTypeAdapter
import app.feed.SpacingItemDecoration

@AndroidEntryPoint
class EventsListingFragment : HiltEventsListingFragment<ScrollListBinding>() {

    internal var listController: BannerController? = null

    /**
     * Cleans up the controller and cancels its scroll job before dropping the reference, so
     * nothing keeps running against views that are about to be destroyed.
     */
    override fun onDestroyView() {
        listController?.let {
            it.cancelAutoScroll()
        }
        listController = null

        selectedTabId = -1
        binding.listOne.adapter = null
        binding.listTwo.adapter = null
        binding.listThree.adapter = null
        super.onDestroyView()
    }

    /**
     * Builds the binding by hand and fails fast if any expected child view is absent from the
     * layout.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollListBinding {
        val view = inflater.inflate(R.layout.fragment_events_listing, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.back_button
        // run is inline, so the return at the end leaves inflateBinding directly, while any
        // return@run only exits the block and falls through to the throw below.
        run {
            // missingId is always set before each lookup, so on failure it still holds the ID that
            // was not found; for example, if progress_bar is absent, the exception names
            // progress_bar.
            val backButton = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@run
            missingId = R.id.section_layout
            val sectionLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.list_one
            val listOne = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.list_two
            val listTwo = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.list_three
            val listThree = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
            missingId = R.id.community_name
            val communityName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The layout root must be a LinearLayout, or this cast throws.
            return ScrollListBinding(
                view as LinearLayout,
                backButton,
                sectionLayout,
                progressBar,
                listOne,
                listTwo,
                listThree,
                scrollView,
                communityName,
                title
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val viewModel: EventsViewModel by viewModels()

    /**
     * The click lambdas read viewModel only when a tab or banner is clicked, after the fragment is
     * attached.
     */
    internal val multiAdapter = MultiTypeAdapter(EventsListingActions(this))
    internal val multiAdapters = MultiViewAdapter { banner -> EventsListingActions(this)(banner as EventListItem) }

    // Initialize the EventsAdapter and pass a lambda as the onItemClick listener
    internal val adapter = EventsAdapter(EventsListingActions(this))

    /**
     * Starts at -1 and is reset to -1 in onDestroyView.
     */
    internal var selectedTabId = -1


    override fun setupViews() = with(binding) {

        // The first value of each pair is the key passed to selectTab, and "Event" is also the tab
        // chosen on first load below.
        val tabLabels = listOf(
            "Event" to getString(R.string.event),
            "Promotion" to getString(R.string.promotion),
            "Announcement" to getString(R.string.announcement)
        )
        val categoryLabels = listOf(
            "Event" to getString(R.string.events),
            "Promotion" to getString(R.string.promotions),
            "Announcement" to getString(R.string.announcements)
        )

        viewModel.tabLabels = tabLabels.toMap()
        viewModel.categoryLabels = categoryLabels.toMap()

        // The ViewModel outlives the fragment's view, so this flag makes the initial tab selection
        // and first load run once, not again each time the view is recreated, for example after
        // returning from event detail.
        if (viewModel.uiState.value.selectedFlag.isBlank()) {
            viewModel.selectTab("Event")
            viewModel.loadEvents(true)
        }

        backButton.setOnClickListener { findNavController().popBackStack() }

        val spacing = resources.getDimensionPixelSize(R.dimen.community_tab_margin)

        // Category recycler (horizontal)
        binding.listOne.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = multiAdapter
            // With no item animator, submitList updates apply without change animations.
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(spacing, 3))
        }

        binding.listThree.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = multiAdapters
            itemAnimator = null
        }

        // It is tied to the view lifecycle scope and kept in a field so onDestroyView can clean it
        // up.
        listController = BannerController(
            binding.listThree,
            binding.sectionLayout,
            viewLifecycleOwner.lifecycleScope
        )

        // Main content recycler (vertical)
        binding.listTwo.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Inside apply, a bare adapter would mean RecyclerView.adapter, so the fragment's
            // EventsAdapter is named explicitly.
            adapter = this@EventsListingFragment.adapter // Bind the EventsAdapter
            itemAnimator = null
        }

        // Set up the scroll listener for infinite scrolling
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                val scrollHeight = v.getChildAt(0).measuredHeight
                val totalHeight = v.measuredHeight
                // A page is requested only when scrolling down and the viewport bottom reaches the
                // content end, for example content height 3000, viewport 800, scrollY 2200; the
                // loading and last-page checks stop duplicate or extra requests.
                if (oldScrollY < scrollY && scrollY + totalHeight >= scrollHeight &&
                    !viewModel.uiState.value.isLoadingMore && viewModel.uiState.value.hasMore
                ) {
                    viewModel.loadEvents(false)
                }
            })
    }

    override fun observeState() {
        // Each emitted state fully replaces the tab, banner and event lists, and shows or hides
        // the progress bar.
        collect(viewModel.uiState) { state -> EventsStateRenderer(this)(state) }
    }

}
