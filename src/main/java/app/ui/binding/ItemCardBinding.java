/*
 * Gives typed access to the views of a card item, with the outer LinearLayout as the root that
 * getRoot returns. Every reference is set once by the constructor and exposed as a public final
 * field, and the class does no lookups or null checks of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {

    public final ImageButton actionButton;

    public final ImageView badgeView;

    public final ShapeableImageView imageView;

    public final TextView labelText;

    public final TextView valueText;

    public final FrameLayout overlayLayout;

    public final LinearLayout rootLayout;

    public final LinearLayout infoLayout;

    public final ShapeableImageView thumbnailView;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView detailText;

    public final TextView priceText;

    public final TextView subtitleText;

    /**
     * The two ShapeableImageView arguments (imageView fourth, thumbnailView seventh) and the seven
     * TextView arguments are told apart only by position. A swapped pair compiles without
     * complaint.
     */
    public ItemCardBinding(LinearLayout rootLayout, TextView titleText, TextView subtitleText, ShapeableImageView imageView, ImageView badgeView, ImageButton actionButton, ShapeableImageView thumbnailView, FrameLayout overlayLayout, LinearLayout infoLayout, TextView labelText, TextView valueText, TextView detailText, TextView dateText, TextView priceText) {

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.actionButton = actionButton;
        this.thumbnailView = thumbnailView;
        this.overlayLayout = overlayLayout;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    @Override
    public final View getRoot() {
        // Always the first constructor argument.
        return rootLayout;
    }
}
