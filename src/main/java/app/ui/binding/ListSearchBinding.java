/*
 * Binds a list screen with a text input. The fields are typed to a common supertype so that two
 * different layouts fit. One constructor takes an ImageButton icon, a TextView overlay and a
 * ProgressBar as the second bar, and sets kind 0. The other takes ImageView icon and overlay and a
 * RatingBar as the second bar, and sets kind 1. A caller that needs the concrete widget type must
 * cast, and must check kind to cast correctly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class ListSearchBinding implements ViewBinding {

    // Identifies which layout this binding was built from
    public final int kind;

    public final ProgressBar primaryBar;

    public final ImageView iconView;

    public final EditText inputText;

    public final View overlayView;

    public final LinearLayout listLayout;

    public final ProgressBar secondaryBar;

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * ImageButton is an ImageView and TextView is a View, so both fit their wider fields.
     * titleText is the second argument here but the last in the other constructor.
     */
    public ListSearchBinding(LinearLayout rootLayout, TextView titleText, ImageButton iconView, EditText inputText, LinearLayout listLayout, ProgressBar primaryBar, ProgressBar secondaryBar, RecyclerView recyclerView, TextView overlayView) {

        this.kind = 0;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.inputText = inputText;
        this.listLayout = listLayout;
        this.primaryBar = primaryBar;
        this.secondaryBar = secondaryBar;
        this.recyclerView = recyclerView;
        this.overlayView = overlayView;
    }

    /**
     * RatingBar extends ProgressBar, so it fits secondaryBar. ProgressBar methods work for both
     * kinds, but RatingBar-only methods need a cast that is valid only when kind is 1.
     */
    public ListSearchBinding(LinearLayout rootLayout, ImageView overlayView, EditText inputText, ImageView iconView, LinearLayout listLayout, ProgressBar primaryBar, RatingBar secondaryBar, RecyclerView recyclerView, TextView titleText) {

        this.kind = 1;
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
        this.inputText = inputText;
        this.iconView = iconView;
        this.listLayout = listLayout;
        this.primaryBar = primaryBar;
        this.secondaryBar = secondaryBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    // Inflates the post comments sheet's layout and binds its views by id.
    public static ListSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_post_comments, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ListSearchBinding((LinearLayout) root, (TextView) root.findViewById(R.id.commentsTitle),
                (ImageButton) root.findViewById(R.id.commentsClose), root.findViewById(R.id.commentsInput),
                root.findViewById(R.id.commentsListLayout), root.findViewById(R.id.commentsProgress),
                (ProgressBar) root.findViewById(R.id.commentsSendProgress), root.findViewById(R.id.commentsList),
                (TextView) root.findViewById(R.id.commentsEmpty));
    }
}
