/*
 * Shows the products of one category in a two-column grid, with the category id and title taken
 * from the fragment arguments. createBinding builds the view binding by hand, setupViews wires the
 * back button, starts the product load and configures the list, and observeState copies each
 * emitted state's title and product list onto the screen. The single adapter instance is shared by
 * both steps: it is attached to the RecyclerView in setupViews and receives new lists in
 * observeState, while its click callback opens the tapped product's detail screen.
 */
package com.valtanix.myrealme.ui.dashboard.products

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import components.ProductsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SimpleListBinding
import app.feed.SpacingItemDecoration
import extensions.observe
import kotlinx.coroutines.launch
import app.dashboard.ui.ProductsListingFragmentBase
import app.dashboard.ui.ProductsListingViewModel
import androidx.core.os.bundleOf

@AndroidEntryPoint
class ProductsListingFragment : ProductsListingFragmentBase<SimpleListBinding>() {
    private val viewModel: ProductsListingViewModel by viewModels()
    /**
     * Created with the fragment, so the RecyclerView and the state observer always refer to this
     * same adapter instance.
     */
    val adapter = ProductsAdapter { product -> findNavController().navigate(2131361875, bundleOf("productId" to product.id)) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SimpleListBinding {
        // Inflated without attaching to the container, so the returned view is the layout's own
        // root, which is cast to LinearLayout when the binding is built.
        val view = inflater.inflate(2131558483, container, false)
        // Holds the id of the first required view that could not be found
        var missingId = 2131361929
        // Each failed lookup leaves the run block through return@run and falls through to the
        // throw below, while success returns the binding straight out of createBinding.
        run {
            val backButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361929) ?: return@run
            missingId = 2131362489
            val itemsList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362489) ?: return@run
            missingId = 2131362737
            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362737) ?: return@run
            return SimpleListBinding(view as LinearLayout, backButton, itemsList, titleText)
        }
        // The reported name is for the id set just before the failed lookup; if only the
        // RecyclerView were absent, missingId would already be 2131362489 and that resource's name
        // would appear in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // With no categoryId the method stops here, so no load starts and the list gets no layout
        // manager, adapter or decoration.
        val categoryId = arguments?.getString("categoryId") ?: return
        val productsViewModel = viewModel
        // A missing, empty or whitespace-only title such as "  " becomes "Products".
        val title = arguments?.getString("categoryTitle").orEmpty().ifBlank { "Products" }
        productsViewModel.viewModelScope.launch {
            productsViewModel.loadProducts(title, categoryId)
        }

        val sideInset = resources.getDimensionPixelSize(2131165991)
        binding.itemsList.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@ProductsListingFragment.adapter
            // With no item animator, lists delivered by submitList change the grid without item
            // animations.
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(sideInset, 5))
        }
    }

    override fun observeState() {
        // Every emission replaces both the title text and the whole product list.
        observe(viewModel.stateFlow) { state ->
            binding.titleText.text = state.title
            adapter.submitList(state.products)
        }
    }

    override fun onDestroyView() {
        binding.itemsList.adapter = null
        super.onDestroyView()
    }

}
