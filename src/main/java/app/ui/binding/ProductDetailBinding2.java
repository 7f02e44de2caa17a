/*
 * Holds the views of a product detail screen rooted in a LinearLayout: many texts for name, price,
 * rating and stock, a product image, two action buttons, two image buttons and several layout
 * sections. The constructor stores each given view in a final field with no checks, and getRoot
 * returns the LinearLayout through ViewProvider. Nothing here formats values or reacts to clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.ViewProvider;

public final class ProductDetailBinding2 implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView nameText;
    public final TextView brandText;
    public final TextView skuText;
    public final TextView titleText;
    public final TextView originalPriceText;
    public final TextView discountText;
    public final TextView taxText;
    public final TextView deliveryText;
    public final TextView ratingText;
    public final TextView reviewCountText;
    public final TextView stockText;
    public final TextView shippingText;
    /**
     * These types are written fully qualified because only View, LinearLayout and TextView are
     * imported.
     */
    public final com.google.android.material.imageview.ShapeableImageView productImage;
    public final android.widget.ImageView thumbnailIcon;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    /**
     * Plain View fields; the binding keeps them as View without a more specific type.
     */
    public final android.view.View spacerView;
    public final android.view.View dividerView;
    public final LinearLayout bottomBar;
    public final LinearLayout detailsLayout;
    public final LinearLayout reviewsLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout priceLayout;
    public final LinearLayout footerLayout;
    public final android.widget.ImageButton closeButton;
    public final android.widget.ImageButton menuButton;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameter order differs greatly from field order: nameText is second and closeButton third,
     * with buttons and layouts interleaved. The run from originalPriceText to shippingText is
     * seven consecutive TextViews, so a misplaced argument there compiles and shows a value in the
     * wrong place.
     */
    public ProductDetailBinding2(LinearLayout root,
        TextView nameText,
        android.widget.ImageButton closeButton,
        LinearLayout bottomBar,
        com.google.android.material.button.MaterialButton primaryButton,
        LinearLayout detailsLayout,
        com.google.android.material.button.MaterialButton secondaryButton,
        android.widget.ImageButton menuButton,
        LinearLayout reviewsLayout,
        LinearLayout headerLayout,
        TextView brandText,
        TextView skuText,
        TextView titleText,
        com.google.android.material.imageview.ShapeableImageView productImage,
        android.view.View spacerView,
        LinearLayout priceLayout,
        android.widget.ImageView thumbnailIcon,
        TextView originalPriceText,
        TextView discountText,
        TextView taxText,
        TextView deliveryText,
        TextView ratingText,
        TextView reviewCountText,
        TextView stockText,
        TextView shippingText,
        LinearLayout footerLayout,
        android.view.View dividerView) {
        // Every field is final, so the compiler rejects this constructor if any of these
        // assignments is dropped.
        this.root = root;
        this.nameText = nameText;
        this.brandText = brandText;
        this.skuText = skuText;
        this.titleText = titleText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.deliveryText = deliveryText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.productImage = productImage;
        this.thumbnailIcon = thumbnailIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.spacerView = spacerView;
        this.dividerView = dividerView;
        this.bottomBar = bottomBar;
        this.detailsLayout = detailsLayout;
        this.reviewsLayout = reviewsLayout;
        this.headerLayout = headerLayout;
        this.priceLayout = priceLayout;
        this.footerLayout = footerLayout;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
    }
}
