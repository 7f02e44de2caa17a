/*
 * Turns product API responses into UI models. Detail fetches return null on any failure. Review
 * pages go through safeApiCall, which wraps a body in SuccessResult and turns HTTP errors or
 * exceptions into an ErrorResult with a readable message. The detail mapping sorts and filters
 * images, derives variant prices from a fallback price, cleans specification pairs, picks
 * highlight entries by keyword priority, and picks box-content icons from label text.
 */
package app.dashboard.ui

import app.core.ErrorResult
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import app.di2.CommentMapper
import app.model.ProductBoxItem
import app.model.ProductColorOption
import app.model.ProductDetailUiState
import app.model.ProductHighlightItem
import app.model.ProductReviewItem
import app.model.ProductSpecItem
import app.model.ProductVariantOption
import app.ui.sort.SortComparator
import com.google.gson.Gson
import com.valtanix.myrealme.R
import com.valtanix.myrealme.data.api.ProductApiService
import com.valtanix.myrealme.data.model.response.ApiError
import com.valtanix.myrealme.data.model.response.ProductDetailDto
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class ProductDetailRepository(private val productApiService: ProductApiService) {
    internal val api get() = productApiService
    suspend fun postProductReview(productId: String, rating: Int?, comment: String?) = PostProductReview(this, productId, rating, comment)()

    /** Posts the review, then fetches the first page of reviews (at most 20) that now includes it. */
    suspend fun submitProductReview(productId: String, rating: Int?, comment: String?): Result<ProductReviewsPage> =
        when (val posted = safeApiCall { postProductReview(productId, rating, comment) }) {
            is SuccessResult -> getReviews(productId, 0, 20)
            is ErrorResult -> posted
            is Loading -> Loading
        }

    /**
     * Fetches product details from the API.
     */
    suspend fun getProductDetail(productId: String): ProductDetailUiState? {
        // Blank ids return null without a network call, and loadProductDetail then leaves the
        // current state unchanged.
        if (productId.isBlank()) return null
        return try {
            val response = productApiService.getProductDetail(productId)
            // A non-2xx status, a null body and a thrown exception all become null here, so the
            // caller cannot tell them apart.
            if (!response.isSuccessful) return null
            response.body()?.toProductDetail()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getReviews(
        productId: String,
        page: Int,
        limit: Int
    ): Result<ProductReviewsPage> {
        // safeApiCall never produces Loading, so that branch only exists to keep the when
        // exhaustive.
        return when (val result = safeApiCall { FetchProductReviews(this, productId, page, limit)() }) {
            is SuccessResult -> {
                val paged = result.data
                // Missing fields get defaults: a blank or null name becomes "User" and a null
                // rating becomes 0.
                val items = paged.records.orEmpty().map { r ->
                    ProductReviewItem(
                        id = r.id,
                        userName = r.userName.orEmpty().ifBlank { "User" },
                        rating = r.rating ?: 0,
                        comment = r.comment.orEmpty(),
                        createdAtLabel = CommentMapper.timeAgo(r.createdAt)
                    )
                }
                // When the server omits total, the count of this page stands in, so a page of 10
                // records reports 10 rather than the overall number.
                val total = paged.total ?: items.size
                SuccessResult(ProductReviewsPage(ArrayList(items), total))
            }
            is ErrorResult -> result
            Loading -> Loading
        }
    }

    /**
     * A 2xx response with a null body counts as an error, so SuccessResult always carries a
     * non-null value.
     */
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    SuccessResult(body)
                } else {
                    ErrorResult("Empty response body")
                }
            } else {
                val msg = getErrorMessage(response)
                ErrorResult(msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Uses the exception's message, or "Network error" when it has none.
            ErrorResult(e.localizedMessage ?: "Network error")
        }
    }

    private fun getErrorMessage(response: Response<*>): String {
        // If the error body parses as ApiError with a non-null displayMessage, that message wins.
        // Malformed JSON is swallowed by runCatching and falls through to the status message.
        response.errorBody()?.string()?.let { body ->
            runCatching {
                val apiError = Gson().fromJson(body, ApiError::class.java)
                apiError.displayMessage
            }.getOrNull()?.let { return it }
        }
        // This is the HTTP reason phrase, which HTTP/2 responses leave empty, hence the generic
        // fallback.
        val fallback = response.raw().message
        return fallback.ifBlank { "Something went wrong" }
    }

    private fun ProductDetailDto.toProductDetail(): ProductDetailUiState {
        // Images are ordered by their order index, and null or blank URLs are dropped.
        val imageList = images.orEmpty()
            .sortedBy { it.displayOrder }
            .mapNotNull { it.imageUrl?.takeIf { url -> url.isNotBlank() } }

        // The primary image is used only when no gallery URL survives, giving a list of zero or
        // one item.
        val galleryImages = imageList.ifEmpty {
            listOfNotNull(primaryImageUrl?.takeIf { it.isNotBlank() })
        }

        // The discounted price beats the DTO's base price. For example, discounted 499.0 and base
        // 599.0 give 499.0, which becomes the price of any variant without an override.
        val basePrice = discountedPrice ?: this.basePrice ?: 0.0

        // Only the first color of the first variant is marked selected, which matches the
        // selection indices of 0 below.
        val variantOptions = variants.orEmpty().mapIndexed { index, variant ->
            ProductVariantOption(
                ram = variant.ram.orEmpty(),
                storage = variant.storage.orEmpty(),
                price = variant.priceOverride ?: basePrice,
                modelName = modelName.orEmpty(),
                colors = variant.colors.orEmpty().mapIndexed { colorIndex, color ->
                    ProductColorOption(
                        name = color.colorName.orEmpty(),
                        hex = color.colorHex.orEmpty(),
                        isSelected = index == 0 && colorIndex == 0
                    )
                }
            )
        }

        val specMap = specifications.orEmpty()
        // Keys that are blank after trimming are dropped, and values are trimmed.
        val specItems = specMap.mapNotNull { (key, value) ->
            val cleanKey = key.trim().orEmpty()
            if (cleanKey.isBlank()) return@mapNotNull null
            ProductSpecItem(cleanKey, value.trim())
        }

        // Each slot holds the first spec found by its keyword list, and a slot with no match is
        // null.
        val highlights = if (specMap.isEmpty()) {
            emptyList()
        } else {
            listOf(
                findSpecification(specMap, R.drawable.ic_camera, listOf("back camera", "front camera", "camera")),
                findSpecification(specMap, R.drawable.ic_processor, listOf("processor")),
                findSpecification(specMap, R.drawable.ic_battery, listOf("battery capacity", "battery type", "battery")),
                findSpecification(specMap, R.drawable.ic_display, listOf("display type", "display", "screen resolution", "refresh rate", "screen"))
            )
        }

        val whatsInBoxItems = whatsInBox.orEmpty().map { label ->
            val lower = label.lowercase()
            // The first matching branch wins, so order matters: "USB-C charger" gets the charger
            // icon, not the cable icon.
            val icon = when {
                lower.contains("adapter") || lower.contains("charger") -> R.drawable.ic_box_charger
                lower.contains("cable") || lower.contains("type-c") || lower.contains("usb") -> R.drawable.ic_box_cable
                lower.contains("case") -> R.drawable.ic_box_case
                lower.contains("sim") && (lower.contains("eject") || lower.contains("tool")) -> R.drawable.ic_box_sim
                lower.contains("guide") || lower.contains("manual") -> R.drawable.ic_box_guide
                lower.contains("screen") && lower.contains("protector") -> R.drawable.ic_box_screen_protector
                lower.contains("phone") || lower.contains("ear bud") || lower.contains("earbud") -> R.drawable.ic_box_phone
                else -> R.drawable.ic_box_phone
            }
            ProductBoxItem(label, icon)
        }

        // Selection indices always start at 0, whatever the number of variants.
        return ProductDetailUiState(
            id = id,
            modelName = name.orEmpty(),
            isNewLaunch = isNew == true,
            imageUrls = galleryImages,
            rating = ratingAverage ?: 0.0,
            reviewsCount = totalReviews ?: 0,
            variants = variantOptions,
            selectedVariantIndex = 0,
            selectedStorageIndex = 0,
            specifications = specItems,
            highlights = highlights,
            whatsInBox = whatsInBoxItems,
            description = description.orEmpty(),
            buyNowLink = buyNowLink.orEmpty()
        )
    }

    private fun findSpecification(
        specs: Map<String, String>,
        icon: Int,
        keys: List<String>
    ): ProductHighlightItem? {
        // Entries with blank values are excluded first, so a highlight never shows an empty value.
        val entries = specs.entries.mapNotNull { (key, value) ->
            val cleanValue = value.trim().orEmpty()
            if (cleanValue.isBlank()) return@mapNotNull null
            key.trim().orEmpty() to cleanValue
        }
        // Keywords are tried in list order, and each is checked against every entry before the
        // next. With "Front Camera" listed before "Back Camera", the keyword "back camera" still
        // picks "Back Camera".
        keys.forEach { key ->
            val match = entries.firstOrNull { entry ->
                entry.first.contains(key, ignoreCase = true)
            }
            if (match != null) {
                return ProductHighlightItem(match.first, match.second, icon)
            }
        }
        return null
    }
}
