/*
 * Copies a ReviewUiState onto the profile fragment's bound views in one pass. Null values become a
 * fallback string, an empty string or a dash. Booleans choose text, background, color or
 * visibility. It keeps no state, so a later call rewrites every view it touches, except the status
 * texts, which change only for a pending status.
 */
package app.profile

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import java.util.Locale

fun bindUi(state: ProfileDetails, f: ProfileFragment) {
    val b = ProfileFragment.requireBinding(f)
    b.taxText.text = state.name ?: f.getString(R.string.product_detail_tax_text)

    // A null username clears the text; otherwise the name is formatted into the string resource.
    b.discountText.text = state.username?.let { f.getString(R.string.product_detail_discount, it) } ?: ""

    b.deliveryText.text = state.bio ?: ""
    // A blank bio hides the view: "  " still sets the text but marks it GONE.
    b.deliveryText.visibility = if (state.bio.isNullOrBlank()) View.GONE else View.VISIBLE

    p5_2.b(b.productImage, state.avatarUrl, null, 0, 6)

    b.ratingText.text = state.points.toString()

    // Locale.ROOT makes case mapping independent of the device locale, so "gold" gives "GOLD"; a
    // null tier shows a dash.
    b.originalPriceText.text = state.tier?.uppercase(Locale.ROOT) ?: "—"

    b.shippingText.text = state.points.toString()

    b.brandText.text = if (state.isVerified) f.getString(R.string.product_detail_brand_name) else f.getString(R.string.product_detail_brand_label)
    b.nameText.text = state.levelName

    // Falls back to the bundled icon when no icon URL is set
    val iconUrl = state.badgeIconUrl?.trim().orEmpty()
    // Trimming first makes a whitespace-only URL count as missing; badgeIconRes is also passed to
    // the loading call.
    if (iconUrl.isNotBlank()) {
        p5_2.c(b.thumbnailIcon, iconUrl, state.badgeIconRes, false, false, 0, 0, null, 476)
    } else {
        b.thumbnailIcon.setImageResource(state.badgeIconRes)
    }

    // One isActive flag drives the label, background and text color together, so the three always
    // agree.
    b.skuText.text = if (state.isActive) f.getString(R.string.product_detail_in_stock) else f.getString(R.string.product_detail_out_of_stock)
    b.skuText.setBackgroundResource(if (state.isActive) R.drawable.stock_in_bg else R.drawable.stock_out_bg)
    b.skuText.setTextColor(f.requireContext().getColor(if (state.isActive) R.color.stock_in_text else R.color.stock_out_text))

    // The four views are shown or hidden only as a group.
    if (state.notificationsEnabled) {
        b.spacerView.visibility = View.VISIBLE
        b.bottomBar.visibility = View.VISIBLE
        b.menuButton.visibility = View.VISIBLE
        b.titleText.visibility = View.VISIBLE
    } else {
        b.spacerView.visibility = View.GONE
        b.bottomBar.visibility = View.GONE
        b.menuButton.visibility = View.GONE
        b.titleText.visibility = View.GONE
    }

    // Only the exact lowercase "pending" updates these two texts. Any other status, or null,
    // leaves what an earlier call set.
    state.status?.takeIf { it == "pending" }?.let {
        b.stockText.text = it.uppercase(Locale.ROOT)
        b.reviewCountText.text = f.getString(R.string.reviews_pending)
    }
}

/**
 * The collector ProfileFragment hands to collectFlow for the profile details: each value is drawn
 * by bindUi at once, without suspending.
 */
class BindProfileUiCoroutine(private val fragment: ProfileFragment, continuation: kotlin.coroutines.Continuation<Unit>?) :
    Function2<ProfileDetails, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(state: ProfileDetails, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        bindUi(state, fragment)
        return Unit
    }
}
