/*
 * The product detail screen's views, in the order ProductDetailFragment.inflateBinding builds them,
 * under the names the fragment and ProductDetailUpdater use.
 */
package bindings

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ViewProvider
import com.valtanix.myrealme.ui.common.MaxHeightRecyclerView

/**
 * Each constructor argument is a view of the screen's layout, and the getters below only alias
 * these same views under other names, so no view is created or looked up here.
 */
class FragmentProductDetailBinding(
    private val rootView: LinearLayout, val btnInfo: FrameLayout, val btnAddToCart: ImageButton, val btnBuyNow: LinearLayout,
    val btnAddReview: LinearLayout, val tabDotsIndicator: LinearLayout, val rvReviews: MaxHeightRecyclerView,
    val rvFeatures: RecyclerView, val rvUpcomingItems: RecyclerView, val ivProduct: RecyclerView,
    val rvSpecs: RecyclerView, val rvTags: RecyclerView, val nameText: TextView, val priceText: TextView,
    val storageLabel: TextView, val descriptionText: TextView, val ratingText: TextView, val reviewsText: TextView,
    val specsTitle: TextView, val highlightsTitle: TextView, val boxTitle: TextView, val ratingRow: TextView
) : ViewProvider {
    /**
     * The root is returned as LinearLayout, the type the constructor requires, to meet
     * ViewProvider.
     */
    override fun getRoot(): LinearLayout = rootView
    val imageContainer get() = ivProduct
    val specsSection get() = rvSpecs
    val colorsSection get() = rvFeatures
    /**
     * colorsSection and variantDivider both return rvFeatures, so any change made through either
     * name acts on that one list.
     */
    val variantDivider get() = rvFeatures
    val highlightsSection get() = rvTags
    /**
     * boxSection returns the reviews list, a MaxHeightRecyclerView, while reviewSection returns
     * the buy-now button's LinearLayout.
     */
    val boxSection get() = rvReviews
    val featuresSection get() = rvUpcomingItems
    val reviewSection get() = btnBuyNow
}
