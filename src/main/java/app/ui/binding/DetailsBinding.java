/*
 * Holds the views of a detail screen rooted in a LinearLayout: a back button, an image, texts, a
 * progress bar, a list and a nested scroll container. The constructor stores each given view in a
 * final field, and getRoot returns the root for ViewProvider callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class DetailsBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView descriptionText;
    public final TextView ratingText;
    public final ImageView imageView;
    public final ImageButton backButton;
    public final ProgressBar progressBar;
    public final RecyclerView itemsList;
    /**
     * scrollView is a separate NestedScrollView field; the root itself is a LinearLayout, not the
     * scroll container.
     */
    public final NestedScrollView scrollView;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameter order differs from field order: backButton comes second, while priceText,
     * descriptionText and ratingText come last; these three share a type, so a swap still
     * compiles.
     */
    public DetailsBinding(LinearLayout root,
        ImageButton backButton,
        TextView titleText,
        ImageView imageView,
        TextView subtitleText,
        ProgressBar progressBar,
        RecyclerView itemsList,
        NestedScrollView scrollView,
        TextView priceText,
        TextView descriptionText,
        TextView ratingText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.ratingText = ratingText;
        this.imageView = imageView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.scrollView = scrollView;
    }
}
