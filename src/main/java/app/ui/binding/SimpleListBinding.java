/*
 * Holds the views of a basic list screen rooted in a LinearLayout: a title, a back button and one
 * list. The constructor stores each view in a final field, and getRoot returns the root through
 * ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class SimpleListBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView titleText;
    public final ImageButton backButton;
    public final RecyclerView itemsList;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * titleText is the last parameter although it is the first field.
     */
    public SimpleListBinding(LinearLayout root,
        ImageButton backButton,
        RecyclerView itemsList,
        TextView titleText) {
        this.root = root;
        this.titleText = titleText;
        this.backButton = backButton;
        this.itemsList = itemsList;
    }
}
