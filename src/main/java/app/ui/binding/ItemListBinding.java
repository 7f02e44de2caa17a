/*
 * Holds the views of a list screen rooted in a LinearLayout, together with a nested
 * EmptyStateBinding. The constructor stores each reference in a final field, and getRoot returns
 * the LinearLayout through ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class ItemListBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final RecyclerView itemsList;
    public final ImageButton closeButton;
    /**
     * A nested binding object rather than a single view; its own views are reached through it.
     */
    public final EmptyStateBinding emptyState;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * closeButton and emptyState come before the list views here, unlike the field order.
     */
    public ItemListBinding(LinearLayout root,
        ImageButton closeButton,
        EmptyStateBinding emptyState,
        ProgressBar progressBar,
        RecyclerView itemsList,
        TextView titleText) {
        this.root = root;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.closeButton = closeButton;
        this.emptyState = emptyState;
    }
}
