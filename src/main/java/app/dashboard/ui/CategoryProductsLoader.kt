/*
 * Loads products for one category by delegating to the view model's selectCategory.
 */
package app.dashboard.ui

class CategoryProductsLoader(private val viewModel: ProductsViewModel, private val categoryId: String) {
    suspend fun load() {
        viewModel.selectCategory(categoryId)
    }
}
