/*
 * Copies a fetched detail into the view model; a null result leaves the state unchanged.
 */
package app.dashboard.ui

suspend fun loadProductDetail(viewModel: ProductDetailViewModel2, productId: String) {
    viewModel.productDetailRepository.getProductDetail(productId)?.let { detail ->
        viewModel.mutableState.value = detail
    }
}
