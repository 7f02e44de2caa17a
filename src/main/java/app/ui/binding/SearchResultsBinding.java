/*
 * Holds the views of a search results screen rooted in a LinearLayout: header and footer sections,
 * two lists and several texts. The constructor stores each given view in a final field without
 * checks, and getRoot returns the LinearLayout for ViewProvider callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class SearchResultsBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView titleText;
    public final TextView countText;
    public final TextView sortText;
    public final TextView filterText;
    public final TextView emptyText;
    public final ImageView iconView;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView itemsList;
    public final RecyclerView suggestionsList;
    public final ImageButton backButton;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameter order differs from field order; backButton is the second argument but the last
     * field. The run of TextViews at the end and the two RecyclerViews make position mix-ups
     * compile without error.
     */
    public SearchResultsBinding(LinearLayout root,
        TextView titleText,
        ImageButton backButton,
        LinearLayout headerLayout,
        LinearLayout footerLayout,
        TextView countText,
        ImageView iconView,
        RecyclerView itemsList,
        RecyclerView suggestionsList,
        TextView sortText,
        TextView filterText,
        TextView emptyText) {
        this.root = root;
        this.titleText = titleText;
        this.countText = countText;
        this.sortText = sortText;
        this.filterText = filterText;
        this.emptyText = emptyText;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.itemsList = itemsList;
        this.suggestionsList = suggestionsList;
        this.backButton = backButton;
    }
}
