/*
 * Requests the category list through the repository's API.
 */
package app.dashboard.ui

suspend fun fetchCategories(
    repository: ProductRepository
) = repository.api.getCategories()
