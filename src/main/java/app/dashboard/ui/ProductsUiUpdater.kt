/*
 * Renders a ProductsUiState onto the products fragment's views. It toggles the progress bar,
 * replaces the contents of the category, banner and product adapters, resizes the banner
 * paginator, and shows any pending error once. It must run while the fragment's binding is set.
 */
package app.dashboard.ui

import androidx.core.view.isVisible
import app.model.ProductsUiState
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment
import kotlinx.coroutines.flow.FlowCollector

class ProductsUiUpdater(private val fragment: ProductsFragment) : FlowCollector<ProductsUiState> {
    override suspend fun emit(value: ProductsUiState) = update(value)

    suspend fun update(state: ProductsUiState) {
        // Throws if called after the view is destroyed, because the binding is forced non-null.
        val b = fragment.binding
        b.progressBar.isVisible = state.isLoading

        // Categories
        val categoryAdapter = fragment.categoryAdapter
        // Each list is cleared and refilled in full, then fully redrawn with notifyDataSetChanged.
        categoryAdapter.items.clear()
        categoryAdapter.items.addAll(state.categories)
        categoryAdapter.notifyDataSetChanged()

        // Banners
        val bannerAdapter = fragment.bannerAdapter
        bannerAdapter.items.clear()
        bannerAdapter.items.addAll(state.banners)
        bannerAdapter.notifyDataSetChanged()

        // Here selectedPosition stores the last banner count, and the paginator is resized only
        // when that count changes; for example, 3 banners followed by 3 again skips the call.
        if (state.banners.size != fragment.selectedPosition) {
            fragment.selectedPosition = state.banners.size
            fragment.paginator?.setItemCount(state.banners.size)
        }

        // Products
        val promoAdapter = fragment.promoAdapter
        promoAdapter.items.clear()
        promoAdapter.items.addAll(state.products)
        promoAdapter.notifyDataSetChanged()
        fragment.binding.emptyText.text = state.sectionTitle

        state.errorMessage?.let {
            fragment.showMessage(it)
            val uiState = fragment.viewModel._uiState
            // Clearing the error after showing it keeps the message from reappearing on the next
            // state emission.
            uiState.value = uiState.value.copy(errorMessage = null)
        }
    }
}
