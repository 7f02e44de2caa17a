/*
 * Holds the views of a categories screen rooted in a LinearLayout: three lists, a content section,
 * status views and four nested ItemRowBinding sections. The constructor stores each reference in a
 * final field without checks, and getRoot returns the LinearLayout through ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class CategoriesBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView titleText;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView topList;
    public final RecyclerView middleList;
    public final RecyclerView bottomList;
    public final ImageButton backButton;
    public final LinearLayout contentLayout;
    /**
     * These four fields are nested bindings, not views, kept in fixed slots section1 to section4.
     */
    public final ItemRowBinding section1;
    public final ItemRowBinding section2;
    public final ItemRowBinding section3;
    public final ItemRowBinding section4;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * topList, middleList and bottomList share a type, and so do the four sections, so their
     * positions here decide which one each field holds.
     */
    public CategoriesBinding(LinearLayout root,
        ImageButton backButton,
        TextView titleText,
        ProgressBar progressBar,
        LinearLayout contentLayout,
        RecyclerView topList,
        RecyclerView middleList,
        RecyclerView bottomList,
        TextView emptyText,
        ItemRowBinding section1,
        ItemRowBinding section2,
        ItemRowBinding section3,
        ItemRowBinding section4) {
        this.root = root;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.topList = topList;
        this.middleList = middleList;
        this.bottomList = bottomList;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
    }
}
