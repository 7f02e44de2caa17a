/*
 * Holds the views of a list screen with a progress bar, a message text and a close button, rooted
 * in a LinearLayout. The constructor stores each view in a final field, and getRoot returns the
 * root through ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class LoadingListBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final RecyclerView itemsList;
    public final ImageButton closeButton;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * closeButton comes first here but is declared last; callers must follow this parameter order.
     */
    public LoadingListBinding(LinearLayout root,
        ImageButton closeButton,
        ProgressBar progressBar,
        RecyclerView itemsList,
        TextView messageText) {
        this.root = root;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.closeButton = closeButton;
    }
}
