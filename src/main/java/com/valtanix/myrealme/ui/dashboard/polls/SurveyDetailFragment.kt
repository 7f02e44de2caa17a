/*
 * Shows one survey in the same shape as the poll detail screen. It inflates an ArticleBinding and
 * fills its list with a CommentsAdapter whose taps go to SurveyViewModel.onOptionSelected. It
 * reads "surveyId" from the arguments, passed in by PollsFragment's survey navigation, to start
 * fetchSurvey. Every stateFlow value is rendered by SurveyStateBinder. With no usable id, the view
 * model's mutableState is set to an error directly and nothing is fetched.
 */
package com.valtanix.myrealme.ui.dashboard.polls

import adapters.CommentsAdapter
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
import app.ui.binding.ArticleBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.polls.state.SurveyDetailClickListener
import app.polls.state.SurveyDetailHiltBase
import app.polls.state.SurveyStateBinder
import app.polls.state.SurveyViewModel
import util.collectLifecycleFlow

@AndroidEntryPoint
class SurveyDetailFragment : SurveyDetailHiltBase<ArticleBinding>() {

    /**
     * This view model is fragment-scoped. Its mutableState is written here only for the blank-id
     * case, and observeState reads its stateFlow.
     */
    val surveyDetailViewModel by viewModels<SurveyViewModel>()
    /**
     * The lambda reaches the lazily created view model only when a row is tapped, so building the
     * adapter at construction needs no attached fragment.
     */
    val surveyDetailAdapter = CommentsAdapter { option -> surveyDetailViewModel.onOptionSelected(option) }

    // Binds the required child views; a missing one fails with its resource name.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The layout is inflated without attaching to the container. Several child ids below are
        // the same as those in the poll detail lookup; the list, scroll view, info and meta ids
        // differ.
        val view = inflater.inflate(2131558490, container, false)
        // Each missingId update comes before its lookup. For example, if the comments list is
        // absent, missingId still holds the list's id when control reaches the throw.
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
                    // This child is required to exist but is not passed to ArticleBinding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362256) != null) {
                        missingId = 2131362378
                        val headerText = ViewBindings.findChildViewById<TextView>(view, 2131362378)
                        if (headerText != null) {
                            missingId = 2131362455
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362455)
                            if (progressBar != null) {
                                missingId = 2131362515
                                val commentsList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362515)
                                if (commentsList != null) {
                                    missingId = 2131362533
                                    val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, 2131362533)
                                    if (scrollView != null) {
                                        missingId = 2131362812
                                        val infoText = ViewBindings.findChildViewById<TextView>(view, 2131362812)
                                        if (infoText != null) {
                                            missingId = 2131362814
                                            val metaText = ViewBindings.findChildViewById<TextView>(view, 2131362814)
                                            if (metaText != null) {
                                                missingId = 2131362836
                                                val footerText = ViewBindings.findChildViewById<TextView>(view, 2131362836)
                                                if (footerText != null) {
                                                    // This line is reached only after all eleven lookups
                                                    // succeed. The comments list fills the binding's
                                                    // list slot, and the root must be a LinearLayout.
                                                    return ArticleBinding(
                                                        view as LinearLayout, backButton, titleText, imageView,
                                                        headerText, progressBar, commentsList, scrollView, infoText,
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
        // The thrown message names the first missing view by its resource entry rather than its
        // numeric id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        binding.backButton.setOnClickListener(SurveyDetailClickListener(this, 0))
        binding.commentsList.layoutManager = LinearLayoutManager(requireContext())
        binding.commentsList.adapter = surveyDetailAdapter
        // Removing the item animator makes rows redraw in place when the selection changes.
        binding.commentsList.itemAnimator = null
        // The list does not send nested scroll events to its parent views.
        binding.commentsList.isNestedScrollingEnabled = false
        binding.titleText.setOnClickListener(SurveyDetailClickListener(this, 1))

        // An absent bundle or key becomes "", and whitespace-only ids also count as blank.
        val surveyId = arguments?.getString("surveyId").orEmpty()
        if (surveyId.isBlank()) {
            // Clearing isLoading and setting "Invalid survey" gives the binder a finished error
            // state without any fetch.
            surveyDetailViewModel.mutableState.update { it.copy(isLoading = false, errorMessage = "Invalid survey") }
        } else {
            // The fetch is launched in the view model's own scope, and its outcome appears only
            // through stateFlow.
            surveyDetailViewModel.viewModelScope.launch { surveyDetailViewModel.fetchSurvey(surveyId) }
        }
    }

    override fun observeState() {
        // SurveyStateBinder receives this fragment along with each emitted state and applies it to
        // the bound views.
        collectLifecycleFlow(surveyDetailViewModel.stateFlow) { SurveyStateBinder(this).bind(it) }
    }

    // The bound views, as SurveyStateBinder reads them.
    val viewBinding: ArticleBinding get() = binding

    fun showToast(message: String) = showMessage(message)

    override fun onDestroyView() {
        binding.commentsList.adapter = null
        super.onDestroyView()
    }
}
