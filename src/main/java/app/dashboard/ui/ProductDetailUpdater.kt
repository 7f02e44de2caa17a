/*
 * Pushes a product detail state onto the fragment's views and adapters in one pass. The gallery is
 * compared against the new URLs and rebuilt only when they differ. Every other section is
 * rewritten on each call and shown or hidden by whether its data is empty. The selected variant
 * index drives storage, price and colours, and an index outside the list blanks them.
 */
package app.dashboard.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.core.showCollapsedText
import app.core.showExpandedText
import app.data.DispatchRunnable
import app.model.ProductDetailUiState
import app.model.ProductVariantOption
import kotlinx.coroutines.flow.FlowCollector
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment

class ProductDetailUpdater(private val fragment: ProductDetailFragment) : FlowCollector<ProductDetailUiState?> {

    override suspend fun emit(value: ProductDetailUiState?) {
        update(value!!)
    }

    fun update(state: ProductDetailUiState) = with(fragment) {
        binding.apply {
            // Images: only replaced when the list differs from what is shown
            val images = state.images
            val currentImages = imageAdapter.items
            // Size is compared first so the index into images stays in range; the same three URLs
            // in the same order skip the rebuild.
            if (currentImages.size != images.size ||
                currentImages.withIndex().any { (index, url) -> url != images[index] }
            ) {
                currentImages.clear()
                currentImages.addAll(images)
                imageAdapter.notifyDataSetChanged()
            }
            // The fragment's imageCount keeps the last count, so the cache size, indicator and
            // posted runnable change only when the count does.
            if (images.size != imageCount) {
                imageCount = images.size
                mediaRecycler.setItemViewCacheSize(maxOf(images.size, 2))
                mediaIndicator?.setItemCount(images.size)
                // Posted to run after the current work on the main thread rather than during this
                // update.
                mediaRecycler.post(DispatchRunnable(fragment, 15, images))
            }

            // Name
            nameText.text = state.name

            // Storage + price
            val activeVariant: ProductVariantOption? =
                state.variants.getOrNull(state.selectedVariantIndex)
            val storageText = activeVariant?.joinNonBlank().orEmpty()
            storageLabel.isVisible = storageText.isNotBlank()
            storageLabel.text = state.variants.getOrNull(state.selectedVariantIndex)?.joinNonBlank().orEmpty()
            // Price is truncated to a whole number and grouped by the default locale, e.g.
            // 129999.0 becomes PKR 129,999 in an English locale.
            priceText.text = state.variants.getOrNull(state.selectedVariantIndex)
                ?.let { "PKR " + "%,d".format(it.price.toLong()) } ?: ""

            // Description
            val fullText = state.description
            // Declared first so each lambda can refer to the other, letting each mode's callback
            // switch to the opposite mode.
            lateinit var applyCollapsed: () -> Unit
            lateinit var applyExpanded: () -> Unit
            applyCollapsed = { showCollapsedText(descriptionText, fullText) { applyExpanded() } }
            applyExpanded = { showExpandedText(descriptionText, fullText) { applyCollapsed() } }
            // Every update resets the description to its collapsed form.
            applyCollapsed()

            // Rating
            if (state.totalReviews > 0) {
                ratingRow.isVisible = true
                ratingText.text = getString(R.string.rating_stars_format, state.ratingAverage)
                reviewsText.text = getString(R.string.reviews_count_format, state.totalReviews)
            } else {
                ratingRow.isVisible = false
            }

            // Specs
            specsSection.isVisible = state.variants.any { it.joinNonBlank().isNotBlank() }
            specsTitle.isVisible = state.variants.any { it.joinNonBlank().isNotBlank() }

            // Adapters are emptied and refilled on every update with no diffing, and selectedIndex
            // is set before the notify so the highlight is redrawn.
            variantAdapter.items.clear()
            variantAdapter.items.addAll(state.variants)
            variantAdapter.selectedIndex = state.selectedVariantIndex
            variantAdapter.notifyDataSetChanged()

            // Colors
            val colors = state.variants.getOrNull(state.selectedVariantIndex)?.colors.orEmpty()
            variantDivider.isGone = colors.isEmpty()
            colorsSection.isGone = colors.isEmpty()

            featureAdapter.items.clear()
            featureAdapter.items.addAll(colors)
            featureAdapter.notifyDataSetChanged()

            // Highlights
            highlightsSection.isGone = state.highlights.isEmpty()
            highlightsTitle.isGone = state.highlights.isEmpty()
            highlightAdapter.items.clear()
            highlightAdapter.items.addAll(state.highlights)
            highlightAdapter.notifyDataSetChanged()

            // Box
            boxSection.isGone = state.whatsInBox.isEmpty()
            boxTitle.isGone = state.whatsInBox.isEmpty()
            boxAdapter.items.clear()
            boxAdapter.items.addAll(state.whatsInBox)
            boxAdapter.notifyDataSetChanged()

            // Features
            val specs = state.specItems.filter { it.title.isNotBlank() }
            featuresSection.isGone = specs.isEmpty()
            relatedAdapter.items.clear()
            relatedAdapter.items.addAll(specs)
            relatedAdapter.notifyDataSetChanged()

            // Review
            reviewSection.isVisible = state.buyNowLink.isNotEmpty()
        }
    }
}
