/*
 * Fetches the first page of products, optionally filtered by category.
 */
package app.dashboard.ui

suspend fun fetchProducts(
    repository: ProductRepository,
    limit: Int,
    category: String?
) = repository.api.getProducts(
    skip = 0,  // Always starting at page 0
    limit = limit,
    categoryId = category.orEmpty()
)
