/*
 * Shows a ProductsListingUiState on the listing fragment by setting the title and replacing the
 * adapter's items in full; it requires the fragment's binding to be non-null.
 */
package app.dashboard.ui

import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment

class ProductsListingUiUpdater(private val fragment: ProductsListingFragment) {
    suspend fun update(state: ProductsListingUiState) {
        val b = fragment.binding
        b.titleText.text = state.title
        val adapter = fragment.adapter
        adapter.items.clear()
        adapter.items.addAll(state.products)
        adapter.notifyDataSetChanged()
    }
}
