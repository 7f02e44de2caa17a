/*
 * Shows one poll: inflates a DetailsBinding, gives its option list a PollOptionsAdapter whose taps
 * go to onOptionSelected (FragmentCallback kind 7), reads "pollId" from the fragment arguments to start
 * fetchPoll, and hands every uiState value to PollDetailRenderer. setUpViews and observeState both
 * work through binding and the same fragment-scoped view model. A selection goes from the adapter
 * callback into the view model, and the screen changes only when the resulting state comes back
 * through the collected flow. If the id is blank, the code writes an error state directly and no
 * fetch happens.
 */
package com.valtanix.myrealme.ui.dashboard.polls

import adapters.PollOptionsAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DetailsBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.listeners.FragmentCallback
import app.polls.state.PollDetailClickListener
import app.polls.state.PollDetailHiltBase
import app.polls.state.PollDetailRenderer
import app.polls.state.PollViewModel2
import util.collectLifecycleFlow

@AndroidEntryPoint
class PollDetailFragment : PollDetailHiltBase<DetailsBinding>() {

    /**
     * viewModels scopes this view model to the fragment, so its state survives configuration
     * changes but not removal of the fragment.
     */
    val pollDetailViewModel by viewModels<PollViewModel2>()
    /**
     * The adapter is built when the fragment is constructed, before any view exists. The callback
     * touches the lazy view model only when an option is tapped, so that access never happens too
     * early.
     */
    val pollDetailAdapter = PollOptionsAdapter(FragmentCallback(7, this))

    // Binds the required child views; a missing one fails with its resource name.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToRoot is false, so the caller adds the view. The root must be a LinearLayout for
        // the cast in the return below.
        val view = inflater.inflate(2131558478, container, false)
        // missingId is set to each view's id before that view's lookup. When a lookup returns
        // null, control falls to the throw with missingId still naming that view. For example, a
        // missing progress bar leaves the progress bar's id in missingId.
        var missingId = 2131361929
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361929)
        if (backButton != null) {
            missingId = 2131361974
            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131361974)
            if (titleText != null) {
                missingId = 2131362211
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362211)
                if (imageView != null) {
                    missingId = 2131362256
                    // This child only has to exist; the binding does not store it.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362256) != null) {
                        missingId = 2131362378
                        val headerText = ViewBindings.findChildViewById<TextView>(view, 2131362378)
                        if (headerText != null) {
                            missingId = 2131362455
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362455)
                            if (progressBar != null) {
                                missingId = 2131362504
                                val itemsList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362504)
                                if (itemsList != null) {
                                    missingId = 2131362532
                                    val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, 2131362532)
                                    if (scrollView != null) {
                                        missingId = 2131362703
                                        val infoText = ViewBindings.findChildViewById<TextView>(view, 2131362703)
                                        if (infoText != null) {
                                            missingId = 2131362757
                                            val metaText = ViewBindings.findChildViewById<TextView>(view, 2131362757)
                                            if (metaText != null) {
                                                missingId = 2131362836
                                                val footerText = ViewBindings.findChildViewById<TextView>(view, 2131362836)
                                                if (footerText != null) {
                                                    // This line is reached only when every lookup above
                                                    // found its view. The cast throws ClassCastException
                                                    // if the inflated root is not a LinearLayout.
                                                    return DetailsBinding(
                                                        view as LinearLayout, backButton, titleText, imageView,
                                                        headerText, progressBar, itemsList, scrollView, infoText,
                                                        metaText, footerText
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // view instead of printing a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        binding.backButton.setOnClickListener(PollDetailClickListener(this, 0))
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = pollDetailAdapter
        // With no item animator, rows redraw in place when a selection changes instead of running
        // change animations.
        binding.itemsList.itemAnimator = null
        // With nested scrolling off, the list does not send nested scroll events to its parents.
        binding.itemsList.isNestedScrollingEnabled = false
        // The title is the submit control: it casts the vote for the selected option.
        binding.titleText.setOnClickListener(PollDetailClickListener(this, 1))

        // A missing bundle or key becomes an empty string. An id such as "   " counts as blank and
        // is treated the same as no id.
        val pollId = arguments?.getString("pollId").orEmpty()
        if (pollId.isBlank()) {
            // This writes straight into the state flow and clears isLoading, so the renderer
            // receives a finished state carrying the "Invalid poll" message and no request is
            // made.
            pollDetailViewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = "Invalid poll") }
        } else {
            // The fetch runs in the view model's scope rather than the view's, and its result
            // reaches the screen only through uiState.
            pollDetailViewModel.viewModelScope.launch { pollDetailViewModel.fetchPoll(pollId) }
        }
    }

    override fun observeState() {
        // Each uiState value goes to a PollDetailRenderer that holds this fragment, so it can
        // update the bound views.
        collectLifecycleFlow(pollDetailViewModel.uiState) { PollDetailRenderer(it, this).render() }
    }

    override fun onDestroyView() {
        binding.itemsList.adapter = null
        super.onDestroyView()
    }
}
