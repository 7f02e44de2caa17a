/*
 * Holds the views of an article screen rooted in a LinearLayout: a back button, an image, text
 * fields, a progress bar, a comments list and a nested scroll container. The constructor stores
 * each reference in a final field, and getRoot returns the root through ViewProvider.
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

public final class ArticleBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final TextView authorText;
    public final TextView tagText;
    public final ImageView imageView;
    public final ImageButton backButton;
    public final ProgressBar progressBar;
    public final RecyclerView commentsList;
    /**
     * A separate NestedScrollView; the root is a LinearLayout, not the scrolling view.
     */
    public final NestedScrollView scrollView;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameter order differs from field order: backButton is second, and summaryText, authorText
     * and tagText come last. These three share a type, so their order here decides which text each
     * field points to.
     */
    public ArticleBinding(LinearLayout root,
        ImageButton backButton,
        TextView titleText,
        ImageView imageView,
        TextView dateText,
        ProgressBar progressBar,
        RecyclerView commentsList,
        NestedScrollView scrollView,
        TextView summaryText,
        TextView authorText,
        TextView tagText) {
        this.root = root;
        this.titleText = titleText;
        this.dateText = dateText;
        this.summaryText = summaryText;
        this.authorText = authorText;
        this.tagText = tagText;
        this.imageView = imageView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.commentsList = commentsList;
        this.scrollView = scrollView;
    }
}
