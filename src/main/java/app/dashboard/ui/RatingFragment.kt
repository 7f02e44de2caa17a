/*
 * Shows a bottom sheet where the user rates a product, comments on it, or both, sharing
 * ProductDetailViewModel with the parent fragment. The sheet reads its ratingType argument to
 * decide which inputs are visible and focused. It collects the shared state twice: once to redraw
 * the review list when the count or the reviews change, and once while started to reflect the
 * loading, submitting and error fields. Submitting validates the input, then launches the
 * repository call in the view model's scope, writing the returned reviews or the error back into
 * the shared state.
 */
package app.dashboard.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Result as AppResult
import app.feed.MultiTypeAdapter
import app.feed.MultiTypeDiffCallback
import app.model.FeedbackKind
import app.model.ProductReviewItem
import app.ui.binding.ProductRatingBinding
import app.userdata.UserDataRepository
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RatingFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var userDataRepository: UserDataRepository

    private var _binding: ProductRatingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the parent fragment, so the sheet and its parent see the same state.
     * requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModel: ProductDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private val reviewAdapter = MultiTypeAdapter(MultiTypeDiffCallback(10), 3)
    private val productId by lazy { requireArguments().getString("productId").orEmpty() }
    /**
     * Resolved on first use in onViewCreated. A missing argument fails the non-null cast and
     * throws.
     */
    private val ratingType by lazy { requireArguments().getSerializable("ratingType") as FeedbackKind }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ProductRatingBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.reviewsList.layoutManager = LinearLayoutManager(requireContext())
        binding.reviewsList.adapter = reviewAdapter
        binding.reviewsList.itemAnimator = null
        // The rating row shows only for RATING and BOTH; the COMMENT branch below also hides it
        // explicitly.
        binding.ratingContainer.isVisible =
            ratingType == FeedbackKind.RATING || ratingType == FeedbackKind.BOTH
        when (ratingType) {
            FeedbackKind.RATING -> binding.ratingBar.requestFocus()
            FeedbackKind.COMMENT -> {
                binding.ratingContainer.isVisible = false
                binding.commentInput.requestFocus()
                // The keyboard request is posted so it runs on a later message-loop turn, after
                // the focus request above.
                binding.commentInput.post {
                    requireContext().getSystemService(InputMethodManager::class.java)
                        ?.showSoftInput(binding.commentInput, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            FeedbackKind.BOTH -> Unit
        }

        binding.submit.setOnClickListener { submitReview() }
        binding.cancel.setOnClickListener { dismiss() }
        binding.commentInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitReview()
                true
            } else {
                false
            }
        }

        // This collector is not wrapped in repeatOnLifecycle, so it runs for the whole view
        // lifecycle, even while stopped. distinctUntilChanged skips states where only other fields
        // changed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .map { it.totalReviews to it.reviews }
                .distinctUntilChanged()
                .collect { (total, reviews) ->
                    binding.reviewsTitle.text = getString(R.string.product_reviews_title, total)
                    reviewAdapter.submitList(reviews)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Restarts collection each time the view reaches STARTED and cancels it when the view
            // stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.loading.isVisible = state.isLoading
                    binding.submit.isEnabled = !state.isSubmittingReview
                    binding.cancel.isEnabled = !state.isSubmittingReview
                    // A null or blank error leaves any earlier error text on the input in place.
                    if (!state.error.isNullOrBlank()) {
                        binding.commentInput.error = state.error
                    }
                }
            }
        }
    }

    /**
     * Opens fully expanded and skips the collapsed state. Resize mode shrinks the window so the
     * keyboard does not cover the inputs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references once the view is gone, while the fragment
        // itself may live on.
        _binding = null
    }

    fun submitReview() {
        val ratingViewModel = viewModel
        // Fractional ratings truncate, so 3.5 stars becomes 3.
        val rating = binding.ratingBar.rating.toInt()
        val comment = binding.commentInput.text?.toString().orEmpty()
        if (ratingViewModel.productId.isBlank()) return
        // Taps are ignored while isSubmittingReview is true.
        if (ratingViewModel._state.value.isSubmittingReview) return
        val trimmedComment = comment.trim()
        // Example: rating 0 with comment "  " trims to empty, so the error is shown and nothing is
        // sent. Rating 4 with no comment is sent with comment "".
        if (rating <= 0 && trimmedComment.isBlank()) {
            ratingViewModel._state.update { it.copy(errorMessage = "Add a rating, comment, or both") }
            return
        }
        ratingViewModel._state.update { it.copy(isSubmitting = true) }
        // Launched in viewModelScope rather than the fragment's scope, so the request keeps
        // running if the sheet is dismissed.
        ratingViewModel.viewModelScope.launch {
            when (
                val result = ratingViewModel.productRepository.submitProductReview(
                    productId = ratingViewModel.productId,
                    rating = rating,
                    comment = trimmedComment,
                )
            ) {
                is app.core.SuccessResult -> {
                    // Replaces the list and count with the response data, which the first
                    // collector then renders.
                    ratingViewModel._state.update {
                        it.copy(
                            reviews = result.data.reviews as List<ProductReviewItem>,
                            totalReviews = result.data.total,
                            isSubmitting = false,
                        )
                    }
                    // The product screen below reloads the product, its average and count.
                    if (isAdded) setFragmentResult("product_review_submitted", bundleOf("productId" to productId))
                }

                is AppResult.Error -> ratingViewModel._state.update {
                    it.copy(isSubmitting = false, errorMessage = result.message)
                }
                // Loading changes nothing here.
                is AppResult.Loading -> Unit
            }
        }
    }
}
