/*
 * Shows one event's details, identified by the "eventId" fragment argument. onCreateView builds
 * the view binding by hand and fails with the name of the first view it cannot find. onViewCreated
 * sets up window-inset padding, the vertical content list and the click handlers, then either
 * starts loading the event or marks the state as invalid. observeState collects two flows from the
 * same EventsViewModel that the loader and the invalid-id branch write to, passing one to
 * EventDetailStateCollector and the other to EventDetailMessageAction.
 */
package com.valtanix.myrealme.ui.dashboard.events

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.event.detail.EventDetailClickListener
import base.BaseFragment
import app.event.detail.EventDetailInsetsListener
import app.event.detail.EventDetailLoader
import app.event.detail.EventDetailMessageAction
import app.event.detail.EventDetailStateCollector
import app.event.detail.EventsViewModel
import app.event.detail.HiltEventDetailFragment
import app.feed.MultiTypeAdapter
import app.feed.MultiTypeDiffCallback
import util.collectLifecycleFlow
import app.ui.binding.DetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventDetailFragment : HiltEventDetailFragment<DetailBinding>() {
    val viewModel: EventsViewModel by viewModels()
    /**
     * Backs contentList, which onViewCreated sets up.
     */
    val eventAdapter = MultiTypeAdapter(MultiTypeDiffCallback(3), 2)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DetailBinding {
        val rootLayout = inflater.inflate(2131558470, container, false)
        // Always holds the ID of the lookup about to run, so when run exits early it names the
        // view that was not found.
        var missingId = 2131361929
        // Binds every required child view; stops at the first one that is missing.
        run {
            val backButton = ViewBindings.findChildViewById<ImageButton>(rootLayout, 2131361929) ?: return@run
            missingId = 2131361962
            val topLayout = ViewBindings.findChildViewById<LinearLayout>(rootLayout, 2131361962) ?: return@run
            missingId = 2131361967
            val iconView = ViewBindings.findChildViewById<ImageView>(rootLayout, 2131361967) ?: return@run
            missingId = 2131362097
            val inputText = ViewBindings.findChildViewById<EditText>(rootLayout, 2131362097) ?: return@run
            missingId = 2131362204
            val firstIconView = ViewBindings.findChildViewById<ImageView>(rootLayout, 2131362204) ?: return@run
            missingId = 2131362208
            val secondIconView = ViewBindings.findChildViewById<ImageView>(rootLayout, 2131362208) ?: return@run
            missingId = 2131362219
            val thirdIconView = ViewBindings.findChildViewById<ImageView>(rootLayout, 2131362219) ?: return@run
            missingId = 2131362220
            // The result is not kept, but the view is still required: if it is absent, the binding
            // fails like any other.
            ViewBindings.findChildViewById<ImageView>(rootLayout, 2131362220) ?: return@run
            missingId = 2131362254
            val rowOneLayout = ViewBindings.findChildViewById<LinearLayout>(rootLayout, 2131362254) ?: return@run
            missingId = 2131362255
            val rowTwoLayout = ViewBindings.findChildViewById<LinearLayout>(rootLayout, 2131362255) ?: return@run
            missingId = 2131362276
            val rowThreeLayout = ViewBindings.findChildViewById<LinearLayout>(rootLayout, 2131362276) ?: return@run
            missingId = 2131362447
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootLayout, 2131362447) ?: return@run
            missingId = 2131362492
            val contentList = ViewBindings.findChildViewById<RecyclerView>(rootLayout, 2131362492) ?: return@run
            missingId = 2131362527
            val contentScroll = ViewBindings.findChildViewById<NestedScrollView>(rootLayout, 2131362527) ?: return@run
            missingId = 2131362688
            val firstTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362688) ?: return@run
            missingId = 2131362700
            val secondTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362700) ?: return@run
            missingId = 2131362712
            val thirdTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362712) ?: return@run
            missingId = 2131362714
            val fourthTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362714) ?: return@run
            missingId = 2131362736
            val fifthTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362736) ?: return@run
            missingId = 2131362738
            val sixthTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362738) ?: return@run
            missingId = 2131362833
            val seventhTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362833) ?: return@run
            missingId = 2131362842
            val countView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362842) ?: return@run
            return DetailBinding(rootLayout as LinearLayout, backButton, topLayout, iconView, inputText,
                firstIconView, secondIconView, thirdIconView, rowOneLayout, rowTwoLayout, rowThreeLayout,
                progressBar, contentList, contentScroll, firstTextView, secondTextView, thirdTextView,
                fourthTextView, fifthTextView, sixthTextView, seventhTextView, countView)
        }
        // Only reached after a failed lookup; the resource name identifies which view was missing.
        val resourceName = rootLayout.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // Both paddings are read before the insets listener is attached, so the listener is given
        // the layout's own padding values rather than ones it has already changed.
        val initialPadding = binding.rowOneLayout.getPaddingBottom()
        val initialListPaddingBottom = binding.contentScroll.getPaddingBottom()
        val rootLayout = binding.rootView
        val eventDetailInsetsListener = EventDetailInsetsListener(this, initialPadding, initialListPaddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, eventDetailInsetsListener)
        // Requests a fresh insets pass, so the listener runs even if insets were dispatched before
        // it was set.
        ViewCompat.requestApplyInsets(binding.rootView)
        binding.backButton.setOnClickListener(EventDetailClickListener(this, 0))
        val contentList = binding.contentList
        // Orientation 1 is vertical; the item animator is removed and nested scrolling is disabled
        // for this list.
        contentList.setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
        contentList.setAdapter(eventAdapter)
        contentList.setItemAnimator(null)
        contentList.setNestedScrollingEnabled(false)
        binding.iconView.setOnClickListener(EventDetailClickListener(this, 1))
        binding.thirdIconView.setOnClickListener(EventDetailClickListener(this, 2))
        binding.countView.setOnClickListener(EventDetailClickListener(this, 3))
        // A missing arguments bundle or a missing key falls back to an empty string, which the
        // blank check below treats as invalid.
        val eventId = arguments?.getString("eventId") ?: ""
        val eventsViewModel = viewModel
        if (eventId.isBlank()) {
            // Updates the UI state atomically: loading ends with an error message and no loader is
            // launched, so a blank or whitespace-only id never reaches EventDetailLoader.
            eventsViewModel.uiState.update { it.copy(isLoading = false, errorMessage = "Invalid event") }
        } else {
            // Launched in viewModelScope, so the load is tied to the view model rather than to the
            // view; each call of onViewCreated with a valid id starts a new load.
            eventsViewModel.viewModelScope.launch { with(EventDetailLoader(eventsViewModel, eventId)) { invoke() } }
        }
    }

    override fun observeState() {
        // uiState drives the screen's content through EventDetailStateCollector, while values
        // from eventsFlow go to EventDetailMessageAction; each is collected on its own.
        collectLifecycleFlow(viewModel.uiState) { EventDetailStateCollector(this, it).render() }
        BaseFragment.observeFlow(this, viewModel.eventsFlow, EventDetailMessageAction(this, null))
    }

    override fun onDestroyView() {
        binding.contentList.setAdapter(null)
        super.onDestroyView()
    }
}
