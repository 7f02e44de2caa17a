/*
 * Binds the poll card of the events and polls listing (R.layout.item_poll_card): a MaterialCardView
 * root with the poll image, its question, the total-votes text and a footer that opens the poll.
 * The checkout screen holds one as its summary section.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valtanix.myrealme.R;

/**
 * All fields are final and come from bind, which has already checked that each child view exists.
 */
public final class ViewModelDelegate implements ViewBinding {
    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final TextView questionText;

    public final TextView totalVotesText;

    public final LinearLayout footerLayout;

    public ViewModelDelegate(MaterialCardView cardView, ImageView imageView, TextView questionText,
            TextView totalVotesText, LinearLayout footerLayout) {
        this.cardView = cardView;
        this.imageView = imageView;
        this.questionText = questionText;
        this.totalVotesText = totalVotesText;
        this.footerLayout = footerLayout;
    }

    @Override
    public final View getRoot() {
        // The MaterialCardView passed in as the root; getRoot is final, so no subclass can return
        // a different view.
        return cardView;
    }

    /**
     * Inflating and binding share one path: the root is inflated unattached, added to parent only
     * when attachToParent is true, and then checked by bind exactly as an existing view would be.
     */
    public static ViewModelDelegate inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the card itself rather than the parent, which bind then casts
        // to MaterialCardView.
        View rootView = inflater.inflate(R.layout.item_poll_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ViewModelDelegate bind(View rootView) {
        // id always follows the lookup being made, so a failure names the first missing child;
        // with image and question found but no total-votes text, the message names
        // pollCardTotalVotes and the footer is never looked up.
        int id = R.id.pollCardImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.pollCardQuestion;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText != null) {
                id = R.id.pollCardTotalVotes;
                TextView totalVotesText = ViewBindings.findChildViewById(rootView, id);
                if (totalVotesText != null) {
                    id = R.id.pollCardFooter;
                    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (footerLayout != null) {
                        // Reached only when all four children are found; the cast still fails if
                        // the layout's root is not a MaterialCardView.
                        return new ViewModelDelegate((MaterialCardView) rootView, imageView, questionText,
                                totalVotesText, footerLayout);
                    }
                }
            }
        }
        // Runs only on the path where a lookup returned null, with id still holding that lookup's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
