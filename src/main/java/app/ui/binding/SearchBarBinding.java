/*
 * Holds the views of a search bar rooted in a ConstraintLayout: a query input, a clear button, a
 * progress bar, left and right sections, a results list and three texts. The constructor stores
 * each reference in a final field without checks, and getRoot exposes the root through
 * ViewProvider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;
import com.valtanix.myrealme.R;

public final class SearchBarBinding implements ViewProvider {
    public final ConstraintLayout root;

    // views:
    public final EditText queryInput;
    public final TextView hintText;
    public final TextView emptyText;
    public final TextView countText;
    public final ImageButton clearButton;
    public final ProgressBar progressBar;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RecyclerView resultsList;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The order differs from the fields: clearButton and the two layouts come before queryInput.
     * hintText, emptyText and countText are consecutive TextViews, so swapping them compiles but
     * mislabels the views.
     */
    public SearchBarBinding(ConstraintLayout root,
        ImageButton clearButton,
        LinearLayout leftLayout,
        LinearLayout rightLayout,
        EditText queryInput,
        ProgressBar progressBar,
        RecyclerView resultsList,
        TextView hintText,
        TextView emptyText,
        TextView countText) {
        this.root = root;
        this.queryInput = queryInput;
        this.hintText = hintText;
        this.emptyText = emptyText;
        this.countText = countText;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.resultsList = resultsList;
    }

    // The store list screen (fragment_store_listing).
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_store_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchBarBinding((ConstraintLayout) root, root.findViewById(R.id.storeClearButton),
                root.findViewById(R.id.storeLeftLayout), root.findViewById(R.id.storeRightLayout),
                root.findViewById(R.id.storeQueryInput), root.findViewById(R.id.storeProgressBar),
                root.findViewById(R.id.storeResultsList), root.findViewById(R.id.storeHintText),
                root.findViewById(R.id.storeEmptyText), root.findViewById(R.id.storeCountText));
    }
}
