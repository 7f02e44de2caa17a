/*
 * Product catalogue of the products screens: the category list, and the products of a category as
 * list items. Every request goes through safeApiCall, so a failure comes back as an ErrorResult.
 */
package app.dashboard.ui

import app.core.ErrorResult
import app.core.Result
import app.core.SuccessResult
import app.model.ProductListItem
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.ProductApiService
import com.valtanix.myrealme.data.model.response.ApiError
import com.valtanix.myrealme.data.model.response.ProductDto
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class ProductRepository(val api: ProductApiService) {

    suspend fun getCategories() = fetchCategories(this)

    /** The first [limit] products of a category, for the products landing screen. */
    suspend fun fetchProducts(categoryId: String?, limit: Int): Result<List<ProductListItem>> =
        when (val result = safeApiCall { fetchProducts(this, limit, categoryId) }) {
            is SuccessResult -> SuccessResult(result.data.records.orEmpty().map { it.toListItem() })
            is ErrorResult -> result
            else -> ErrorResult("Unable to load products")
        }

    /** Products listed for [query], the category id the listing screen was opened with. */
    suspend fun searchProducts(query: String, limit: Int): Result<List<ProductListItem>> =
        fetchProducts(query, limit)

    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> {
        return try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                SuccessResult(body)
            } else {
                val apiMessage = runCatching {
                    Gson().fromJson(response.errorBody()?.string(), ApiError::class.java).displayMessage
                }.getOrNull()
                ErrorResult(apiMessage ?: response.message().ifBlank { "Something went wrong" })
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Network error")
        }
    }

    private fun ProductDto.toListItem() = ProductListItem(
        id = id,
        name = name ?: modelName.orEmpty(),
        specs = listOfNotNull(ram, storage).filter { it.isNotBlank() }.joinToString(" + "),
        imageUrl = primaryImageUrl.orEmpty(),
        isNew = isNew == true,
    )
}
