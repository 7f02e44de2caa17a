/*
 * Shows the products landing screen. inflateBinding builds CategoriesBinding, including four
 * included rows wrapped through ItemRowBinding. setupViews then wires two buttons, a horizontal
 * categories list, a horizontal offers list and an auto-scrolling items pager with a dots
 * indicator. The four spec rows are filled once, synchronously, from viewModel.features;
 * everything else follows uiStateFlow through ProductsUiUpdater. onDestroyView stops and drops the
 * auto-scroller so it no longer holds the destroyed view's list.
 */
package com.valtanix.myrealme.ui.dashboard.products

import app.auth.listeners.MultiViewAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.CategoriesBinding
import app.ui.binding.ItemRowBinding
import app.home.BannerController as AutoScroller
import app.promo.PromoBannerHost
import dagger.hilt.android.AndroidEntryPoint
import app.feed.SpacingItemDecoration
import extensions.observe
import app.dashboard.ui.ProductsFragmentBase
import app.dashboard.ui.ProductsFragmentCallbacks
import app.dashboard.ui.ProductsFragmentClickListener
import app.dashboard.ui.ProductsUiUpdater
import app.dashboard.ui.ProductsViewModel

@AndroidEntryPoint
class ProductsFragment :
    ProductsFragmentBase<CategoriesBinding>() {

    // Looks up each required view in turn; the id tried last names the missing one.
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CategoriesBinding {
        // Inflated detached; missingId follows each lookup so the failure message names the view
        // that was not found.
        val view = inflater.inflate(2131558482, container, false)
        var missingId = 2131361929
        bind@ do {
            val mayButton = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: break@bind
            missingId = 2131361977
            val wholeText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362121
            // Presence-only check: the EditText must exist, but the binding does not keep it.
            if (ViewBindings.findChildViewById<EditText>(view, missingId) == null) break@bind
            missingId = 2131362457
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: break@bind
            missingId = 2131362468
            val indicatorLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = 2131362490
            val categoriesList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362508
            val offersList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362509
            val itemsList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = 2131362794
            val labelText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = 2131362876
            val comboView = ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            // Each included row is required as a plain View and then wrapped by
            // ItemRowBinding.bind, so bindSpecCard can reach its icon and two texts.
            val comboRow = ItemRowBinding.bind(comboView)
            missingId = 2131362877
            val cameraView = ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            val cameraRow = ItemRowBinding.bind(cameraView)
            missingId = 2131362878
            val chargingView = ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            val chargingRow = ItemRowBinding.bind(chargingView)
            missingId = 2131362879
            val secondChargingView = ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind
            val secondChargingRow = ItemRowBinding.bind(secondChargingView)
            // The argument order must match the binding constructor, and the root must be a
            // LinearLayout or the cast throws.
            return CategoriesBinding(
                view as LinearLayout, mayButton, wholeText, progressBar,
                indicatorLayout, categoriesList, offersList, itemsList, labelText, comboRow, cameraRow, chargingRow,
                secondChargingRow
            )
        } while (false)
        // Shared failure path, reached only through break@bind, with missingId naming the view
        // that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val viewModelDelegate: Lazy<ProductsViewModel> = viewModels()
    val viewModel: ProductsViewModel get() = viewModelDelegate.value
    /**
     * Categories and offers share the ProductsFragmentCallbacks class, with indexes 0 and 1; the
     * banner adapter uses PromoBannerHost instead. As fields, all three survive view recreation.
     */
    val categoryAdapter = MultiViewAdapter(ProductsFragmentCallbacks(this, 0))
    val bannerAdapter = MultiViewAdapter(PromoBannerHost {})
    val promoAdapter = MultiViewAdapter(ProductsFragmentCallbacks(this, 1), 0.toByte())

    var paginator: AutoScroller? = null
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun setupViews() {
        binding.btnMay.setOnClickListener(ProductsFragmentClickListener(this, 0))
        binding.btnWhole.setOnClickListener(ProductsFragmentClickListener(this, 1))

        // Categories and offers take separate spacing dimensions and different decoration
        // arguments.
        val spacing = resources.getDimensionPixelSize(2131165987)
        binding.rvCategories.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryAdapter
            itemAnimator = null
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(spacing, 6))
        }

        val promoSpacing = resources.getDimensionPixelSize(2131165991)
        binding.rvOffers.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = promoAdapter
            itemAnimator = null
            clipToPadding = false
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(promoSpacing, 8))
        }

        // The items pager is set up like the detail gallery, but its AutoScroller gets no page
        // callback and shows no dots.
        binding.rvItems.adapter = bannerAdapter
        binding.rvItems.setHasFixedSize(true)
        val itemsIndicator = binding.tabDotsIndicator
        paginator = AutoScroller(
            binding.rvItems,
            itemsIndicator,
            viewLifecycleOwner.lifecycleScope,
            {},
            false,
        )

        // features is read directly rather than from uiStateFlow, and indexes 0 to 3 are used. It
        // must hold at least four entries, or setupViews throws an index error.
        val firstList = viewModel.features
        bindSpecCard(binding.specCombo, firstList[0].iconRes, firstList[0].title, firstList[0].description)
        bindSpecCard(binding.specCamera, firstList[1].iconRes, firstList[1].title, firstList[1].description)
        bindSpecCard(binding.specCharging, firstList[2].iconRes, firstList[2].title, firstList[2].description)
        bindSpecCard(binding.specCharging2, firstList[3].iconRes, firstList[3].title, firstList[3].description)
    }

    override fun observeViewModel() {
        // Every uiStateFlow emission goes to a ProductsUiUpdater built with this fragment.
        observe(viewModel.uiStateFlow, ProductsUiUpdater(this))
    }

    override fun onDestroyView() {
        // Same teardown as the detail screen: stop, cancel the job, drop the reference, reset
        // selectedPosition, and only then call the base class.
        paginator?.let {
            it.cancelAutoScroll()
        }
        paginator = null
        selectedPosition = RecyclerView.NO_POSITION
        binding.rvCategories.adapter = null
        binding.rvOffers.adapter = null
        binding.rvItems.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * JvmStatic exposes bindSpecCard as a static method to Java callers. It sets the row's
         * icon from a drawable resource id and fills the title and subtitle text.
         */
        @JvmStatic
        fun bindSpecCard(row: ItemRowBinding, imageResId: Int, title: String, description: String) {
            row.icon.setImageResource(imageResId)
            row.txtTitle.text = title
            row.txtSubtitle.text = description
        }
    }
}
