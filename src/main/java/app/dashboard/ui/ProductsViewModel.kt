/*
 * Holds the product dashboard's screen state in a StateFlow that the UI reads through a read-only
 * view, and switches the selected category on request. Selecting a category first publishes the
 * new selection, banners and a loading flag with products cleared. It then suspends on the
 * repository fetch and publishes either the products or the error message.
 */
package app.dashboard.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.model.FeatureItem
import app.model.ProductPromoBanner
import app.model.ProductsUiState
import com.valtanix.myrealme.R
import com.valtanix.myrealme.data.model.response.CategoryResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProductsViewModel(
    internal val repository: ProductRepository,
) : ViewModel() {

    /**
     * Starts with isLoading true so the screen shows loading before any category has been chosen.
     */
    private val uiState = MutableStateFlow(ProductsUiState(isLoading = true))
    val uiStateFlow = uiState.asStateFlow()
    internal val _uiState get() = uiState

    var categories: List<CategoryResponse> = emptyList()

    val features = listOf(
        FeatureItem("Trusted Quality", "Rigorous quality standard", R.drawable.ic_quality),
        FeatureItem("Innovative Tech", "Latest Technology for everyone", R.drawable.ic_tech),
        FeatureItem("After sales care", "Reliable support you can count on", R.drawable.ic_care),
        FeatureItem("Young & Trendy", "Designed for the young generation", R.drawable.ic_trendy),
    )

    init {
        viewModelScope.launch { initialLoad() }
    }

    private suspend fun initialLoad() {
        CategoriesLoader(this).load()
    }

    suspend fun selectCategory(categoryId: String) {
        // Falls back to the first category when the requested one is not present
        val selected = categories.firstOrNull { it.id == categoryId }
            ?: categories.firstOrNull()
        // With an empty category list nothing is selected, so the requested id is still used for
        // the fetch and the title falls back to Products.
        val selectedId = selected?.id ?: categoryId

        val updatedCategories = categories.map { it.copy(isSelected = it.id == selectedId) }

        // Banner ids combine category id and position, e.g. category c1 with two slider images
        // yields c1_banner_0 and c1_banner_1.
        val featuredBanners = selected?.let { category ->
            category.sliderImages.orEmpty().mapIndexed { index, imageUrl ->
                ProductPromoBanner("${category.id}_banner_$index", category.id, imageUrl)
            }
        }.orEmpty()

        // Old products and any error are cleared before the fetch, so results from the previous
        // category are not shown under the new one.
        uiState.value = uiState.value.copy(
            categories = updatedCategories,
            selectedCategoryId = selectedId,
            sectionTitle = selected?.name?.let { name -> "Latest $name" } ?: "Products",
            banners = featuredBanners,
            products = emptyList(),
            isLoading = true,
            errorMessage = null
        )

        when (val result = repository.fetchProducts(selectedId, 4)) {
            is SuccessResult -> uiState.value = uiState.value.copy(
                products = result.data,
                isLoading = false
            )

            is ErrorResult -> uiState.value = uiState.value.copy(
                products = emptyList(),
                isLoading = false,
                errorMessage = result.message
            )

            Loading -> {}
        }
    }
}
