/*
 * Shows one product's details. inflateBinding builds the view binding from the layout. setupViews
 * then wires the buttons, a paged image gallery and five lists to adapters held as fields, and
 * asks the view model to load the product named by the productId argument. observeViewModel hands
 * every emitted state to ProductDetailUpdater. The review sheet is opened on the child fragment
 * manager, the same manager whose result listener setupViews registers, so a result it posts can
 * come back here. onDestroyView tears down the gallery auto-scroller before calling the base
 * class.
 */
package com.valtanix.myrealme.ui.dashboard.products

import app.auth.listeners.MultiViewAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.FragmentProductDetailBinding
import app.community.ForwardingCallback
import app.home.BannerController as AutoScroller
import catalog.ProductImageAdapter
import catalog.ProductVariantAdapter
import com.valtanix.myrealme.ui.common.MaxHeightRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.feed.SpacingItemDecoration
import extensions.observe
import kotlinx.coroutines.launch
import app.model.FeedbackKind
import app.dashboard.ui.DisallowParentInterceptListener
import app.dashboard.ui.ProductDetailClickListener
import app.dashboard.ui.ProductDetailFragmentBase
import app.dashboard.ui.ProductDetailStateUpdater
import app.dashboard.ui.ProductDetailUpdater
import app.dashboard.ui.ProductDetailViewModel2
import app.dashboard.ui.RatingFragment

/**
 * Hilt entry point, so the view model obtained through viewModels() can be built by Hilt's
 * factory.
 */
@AndroidEntryPoint
class ProductDetailFragment :
    ProductDetailFragmentBase<FragmentProductDetailBinding>() {

    // Looks up each required view in turn; the id tried last names the missing one.
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductDetailBinding {
        // Inflated with attachToParent false: the container only supplies layout params, and the
        // fragment framework attaches the root itself.
        val view = inflater.inflate(2131558481, container, false)
        // Each successful lookup moves missingId on to the next id, so after a break it still
        // holds the id that failed. For example, if the lookup for addToCartButton fails, the loop
        // exits with missingId set to that button's id.
        var missingId = 2131361891
        // The do-while(false) runs once and serves only as a labelled block that break@bind can
        // leave; the success path leaves through return instead.
        bind@ do {
            // Only presence is checked here; this view is not passed to the binding, but its
            // absence still fails inflation.
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) break@bind
            missingId = 2131361890
            val infoFrame = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break@bind
            missingId = 2131361929
            val addToCartButton = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: break@bind
            missingId = 2131361930
            val buyNowLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = 2131362264
            val addReviewLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = 2131362432
            val indicatorLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = 2131362433
            val reviewsList = ViewBindings.findChildViewById<MaxHeightRecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362491
            val featuresList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362500
            val upcomingList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362507
            val galleryList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362512
            val specsList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362518
            val tagsList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362765
            val textView1 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362766
            val textView2 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362767
            // Another presence-only check whose view the binding does not receive.
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) break@bind
            missingId = 2131362768
            val textView3 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362769
            val textView4 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362770
            val textView5 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362771
            val textView6 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362773
            val textView7 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362774
            val textView8 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362776
            val textView9 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362789
            val textView10 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            // The root is cast to LinearLayout, so the layout's top element must be one. The
            // arguments are positional, so reordering the lookups must not reorder these.
            return FragmentProductDetailBinding(
                view as LinearLayout, infoFrame,
                addToCartButton, buyNowLayout, addReviewLayout, indicatorLayout,
                reviewsList, featuresList, upcomingList, galleryList, specsList,
                tagsList, textView1, textView2, textView3, textView4,
                textView5, textView6, textView7, textView8, textView9,
                textView10
            )
        } while (false)
        // Reached only after a break. getResourceName turns the failed id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * viewModels() returns a Lazy, so the view model is created on the first read of viewModel. It
     * is scoped to this fragment, so it survives view recreation.
     */
    private val viewModelDelegate: Lazy<ProductDetailViewModel2> = viewModels()
    val viewModel: ProductDetailViewModel2 get() = viewModelDelegate.value

    /**
     * Adapters are fields created with the fragment, not with the view. They persist across view
     * recreation and are reattached to the new lists on each setupViews call.
     */
    private val mediaAdapter = ProductImageAdapter(1)
    val featureAdapter = MultiViewAdapter(ProductDetailStateUpdater(this, 0))
    private val specAdapter = ProductVariantAdapter(ProductDetailStateUpdater(this, 1))
    val relatedAdapter = ProductImageAdapter(3)
    private val reviewAdapter = ProductImageAdapter(2)
    private val tagAdapter = ProductImageAdapter(0)
    val imageAdapter get() = mediaAdapter
    val variantAdapter get() = specAdapter
    val highlightAdapter get() = tagAdapter
    val boxAdapter get() = reviewAdapter
    var imageCount = 0
    val mediaRecycler get() = binding.ivProduct
    val mediaIndicator get() = paginator

    /**
     * Non-null only between setupViews and onDestroyView; it drives the gallery list together with
     * the dots indicator.
     */
    private var paginator: AutoScroller? = null
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun setupViews() {
        // The second argument selects which action the shared listener performs: 0 and 1 are used
        // for the two purchase buttons, and 2 and 3 below for review and info.
        binding.btnAddToCart.setOnClickListener(ProductDetailClickListener(this, 0))
        binding.btnBuyNow.setOnClickListener(ProductDetailClickListener(this, 1))

        // One spacing value is shared by all four horizontal lists; only the second
        // SpacingItemDecoration argument differs between them.
        val spacing = resources.getDimensionPixelSize(2131165988)

        // Gallery Setup
        binding.ivProduct.adapter = mediaAdapter
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so
        // updates skip a full relayout.
        binding.ivProduct.setHasFixedSize(true)
        // Given the view lifecycle's scope rather than the fragment's, which matches the explicit
        // teardown in onDestroyView.
        paginator = AutoScroller(
            binding.ivProduct,
            binding.tabDotsIndicator,
            viewLifecycleOwner.lifecycleScope,
            showIndicators = true
        )

        // Independent Horizontal: Features
        binding.rvFeatures.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = featureAdapter
            // With no item animator, updates appear without change animations. clipToPadding false
            // lets items scroll into the padding, and disabling nested scrolling keeps these
            // horizontal lists out of the parent's vertical scroll.
            itemAnimator = null
            clipToPadding = false
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(spacing, 9))
        }

        // Independent Horizontal: Specs
        binding.rvSpecs.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = specAdapter
            itemAnimator = null
            clipToPadding = false
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(spacing, 9))
        }

        // Independent Horizontal: Related
        binding.rvUpcomingItems.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = relatedAdapter
            itemAnimator = null
            clipToPadding = false
            isNestedScrollingEnabled = false
            // Same setup as the features and specs lists; only the decoration argument differs.
            addItemDecoration(SpacingItemDecoration(spacing, 7))
        }

        // Vertical: Reviews
        binding.rvReviews.apply {
            // Unlike the horizontal lists, reviews keep nested scrolling on, get no spacing
            // decoration and add DisallowParentInterceptListener for item touches.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = reviewAdapter
            itemAnimator = null
            isNestedScrollingEnabled = true
            addOnItemTouchListener(DisallowParentInterceptListener())
        }

        // Independent Horizontal: Tags
        binding.rvTags.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = tagAdapter
            itemAnimator = null
            clipToPadding = false
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(spacing, 4))
        }

        // Registered on childFragmentManager and tied to viewLifecycleOwner. Results are delivered
        // only while the view's lifecycle is started, and only from fragments using that manager.
        childFragmentManager.setFragmentResultListener(
            "product_review_submitted",
            viewLifecycleOwner,
            ForwardingCallback(12, this)
        )

        binding.btnAddReview.setOnClickListener(ProductDetailClickListener(this, 2))
        binding.btnInfo.setOnClickListener(ProductDetailClickListener(this, 3))

        // A missing argument and an empty string are treated alike, and the blank check below
        // skips loading for both.
        val productId = arguments?.getString("productId") ?: ""
        val productViewModel = viewModel
        if (!productId.isBlank()) {
            // Launched in the view model's scope, so loading continues across view recreation. It
            // starts again every time setupViews runs with a non-blank id.
            productViewModel.viewModelScope.launch {
                productViewModel.loadProduct(productId)
            }
        }
    }

    override fun observeViewModel() {
        // Every emission of state goes to a ProductDetailUpdater built with this fragment.
        observe(viewModel.state, ProductDetailUpdater(this))
    }

    fun showReviewSheet() {
        val feedbackKind = FeedbackKind.RATING
        // Prefers the loaded state's id and falls back to the argument, so the sheet can open
        // before loading completes; if both are blank, nothing is shown.
        val productId = viewModel.state.value!!.id.ifBlank {
            arguments?.getString("productId") ?: ""
        }
        if (productId.isBlank()) return
        // Shown on childFragmentManager, so a result it sets under product_review_submitted
        // reaches the listener from setupViews; the sheet opens on its rating.
        RatingFragment().apply {
            arguments = bundleOf("productId" to productId, "ratingType" to feedbackKind)
        }.show(childFragmentManager, "ProductReviewBottomSheet")
    }

    override fun onDestroyView() {
        // The auto-scroller is stopped and its job cancelled. Clearing the field then drops the
        // references to the old list and indicator.
        paginator?.let {
            it.cancelAutoScroll()
            it.snapHelper.attachToRecyclerView(null)
        }
        paginator = null
        selectedPosition = RecyclerView.NO_POSITION
        binding.ivProduct.adapter = null
        binding.rvFeatures.adapter = null
        binding.rvSpecs.adapter = null
        binding.rvUpcomingItems.adapter = null
        binding.rvReviews.adapter = null
        binding.rvTags.adapter = null
        super.onDestroyView()
    }
}
