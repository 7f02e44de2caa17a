/*
 * Serves as the single click handler for the products screen and chooses its behaviour by
 * callbackId. Id 0 treats the clicked item as a category and loads products for it; any other id
 * treats it as a product and opens its detail screen. Items are cast unchecked, so a mismatched id
 * and item type throws ClassCastException.
 */
package app.dashboard.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.R
import com.valtanix.myrealme.data.model.response.CategoryResponse
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment
import app.model.ProductListItem
import kotlinx.coroutines.launch

class ProductsFragmentCallbacks(
    private val fragment: ProductsFragment,
    private val callbackId: Int
) : ((Any) -> Unit) {
    override fun invoke(item: Any) {
        when (callbackId) {
            0 -> {
                val category = item as CategoryResponse
                val viewModel = fragment.viewModel
                // Launched in the view model's scope, so the load outlives the click and is
                // cancelled along with the view model.
                viewModel.viewModelScope.launch { CategoryProductsLoader(viewModel, category.id).load() }
            }
            else -> {
                val product = item as ProductListItem
                // Passes the id under "productId", the key that ProductDetailViewModel reads from
                // its SavedStateHandle.
                fragment.findNavController().navigate(
                    R.id.navigation_product_detail,
                    bundleOf("productId" to product.id),
                    null,
                )
            }
        }
    }
}
