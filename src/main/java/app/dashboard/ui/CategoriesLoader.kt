/*
 * Fetches categories for ProductsViewModel, caches them on the view model, and then selects a
 * category so its products load. Failures are written as an error message into the shared UI
 * state.
 */
package app.dashboard.ui

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.model.ProductsUiState

class CategoriesLoader(private val viewModel: ProductsViewModel) {
    suspend fun load() {
        // Clears any earlier error before the request so a stale message is not shown again.
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true, errorMessage = null)

        when (val result = viewModel.repository.safeApiCall { viewModel.repository.getCategories() }) {
            is SuccessResult -> {
                viewModel.categories = result.data
                // An already selected category wins over the first fetched one, so a refresh keeps
                // the current choice; an empty list yields no id.
                val initialCategoryId =
                    viewModel._uiState.value.selectedCategoryId ?: viewModel.categories.firstOrNull()?.id

                if (initialCategoryId != null) {
                    viewModel.selectCategory(initialCategoryId)
                } else {
                    // With no categories, the state is reset to its defaults, which drops any
                    // earlier selection.
                    viewModel._uiState.value = ProductsUiState(isLoading = false)
                }
            }

            is ErrorResult ->
                viewModel._uiState.value =
                    viewModel._uiState.value.copy(isLoading = false, errorMessage = result.message)

            // A Loading result leaves isLoading true.
            Loading -> Unit
        }
    }
}
