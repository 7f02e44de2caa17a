/*
 * The featured poll card of the polls list (layout item_featured_poll, included in place of the
 * emptyView of fragment_polls): its container, cover image, question and action area.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.base.ViewProvider;

import com.valtanix.myrealme.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps the same views for its
 * whole life; bind is the path that checks them first.
 */
public final class EmptyStateBinding implements ViewProvider {
    public final View rootView;
    public final View container;
    public final ImageView image;
    public final TextView questionText;
    public final TextView actionArea;

    /**
     * Nothing is checked here; views passed in directly are stored as given, null or not.
     */
    public EmptyStateBinding(View rootView, View container, ImageView image, TextView questionText,
            TextView actionArea) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.questionText = questionText;
        this.actionArea = actionArea;
    }

    @Override
    public View getRoot() {
        // Returns the view handed to bind, the card's own root, not the container child found
        // inside it.
        return rootView;
    }

    // Binds the card's child views; a missing one fails with its resource name.
    public static EmptyStateBinding bind(View rootView) {
        // missingId always holds the id of the lookup in progress, so when any lookup returns null
        // the code falls out of the nested ifs with that id still set; if container and image are
        // found but featuredQuestion is not, the message names featuredQuestion.
        int missingId = R.id.featuredContainer;
        View container = ViewBindings.findChildViewById(rootView, missingId);
        if (container != null) {
            missingId = R.id.featuredImage;
            ImageView image = ViewBindings.findChildViewById(rootView, missingId);
            if (image != null) {
                missingId = R.id.featuredQuestion;
                TextView questionText = ViewBindings.findChildViewById(rootView, missingId);
                if (questionText != null) {
                    missingId = R.id.featuredAction;
                    TextView actionArea = ViewBindings.findChildViewById(rootView, missingId);
                    if (actionArea != null) {
                        // Reached only when all four lookups returned a view.
                        return new EmptyStateBinding(rootView, container, image, questionText, actionArea);
                    }
                }
            }
        }
        // The full resource name of the failing id goes into the exception text.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
