/*
 * Binds a row of one icon and two texts to a view that is already inflated, in two flavours that
 * read different resource IDs. bind reads imageViewIcon, textViewTitle and textViewSubtitle and
 * tags the result with kind 3. bindVariant reads imgIcon, txtTitle and txtSubtitle and tags it
 * with kind 4. Both treat every view as required and stop at the first one missing, and getRoot
 * gives back the passed-in view whichever path was taken.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.valtanix.myrealme.R;

public final class ItemRowBinding implements ViewBinding {

    // Identifies which layout this binding was built from
    public final int kind;

    public final LinearLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    public ItemRowBinding(LinearLayout rootLayout, ImageView iconView, TextView titleText, TextView subtitleText, int kind) {

        this.kind = kind;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * rootView must be a LinearLayout that contains all three IDs. The checks run icon, then
     * title, then subtitle, so if both title and subtitle are absent the message names only the
     * title ID.
     */
    public static ItemRowBinding bind(View rootView) {

        // Each result of y2_2.a is cast straight to the expected widget type. A view of another
        // type under that ID throws ClassCastException before the null check is reached.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewIcon);

        if (iconView == null) {
            Resources r = rootView.getResources();
            // getResourceName turns the numeric ID into its full resource name for the message. An
            // ID unknown to these resources makes it throw Resources.NotFoundException instead.
            String missingId = r.getResourceName(R.id.imageViewIcon);

            throw new NullPointerException("Missing required view with ID: " + missingId);

        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);

        if (titleText == null) {
            Resources r = rootView.getResources();
            String missingId = r.getResourceName(R.id.textViewTitle);

            throw new NullPointerException("Missing required view with ID: " + missingId);

        }

        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSubtitle);

        if (subtitleText == null) {
            Resources r = rootView.getResources();
            String missingId = r.getResourceName(R.id.textViewSubtitle);

            throw new NullPointerException("Missing required view with ID: " + missingId);

        }

        // The root is cast only after all three checks pass, so a missing child is reported before
        // a wrong root type.
        return new ItemRowBinding((LinearLayout) rootView, iconView, titleText, subtitleText, 3);
    }

    /**
     * Same steps as bind with a different set of IDs; which method to call depends on which layout
     * rootView was inflated from.
     */
    public static ItemRowBinding bindVariant(View rootView) {

        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgIcon);

        if (iconView == null) {
            Resources r = rootView.getResources();
            String missingId = r.getResourceName(R.id.imgIcon);

            throw new NullPointerException("Missing required view with ID: " + missingId);

        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTitle);

        if (titleText == null) {
            Resources r = rootView.getResources();
            String missingId = r.getResourceName(R.id.txtTitle);

            throw new NullPointerException("Missing required view with ID: " + missingId);

        }

        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSubtitle);

        if (subtitleText == null) {
            Resources r = rootView.getResources();
            String missingId = r.getResourceName(R.id.txtSubtitle);

            throw new NullPointerException("Missing required view with ID: " + missingId);

        }

        return new ItemRowBinding((LinearLayout) rootView, iconView, titleText, subtitleText, 4);
    }

    @Override
    public final View getRoot() {
        // Every branch returns rootLayout, so kind has no effect on the result.
        switch (kind) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 3:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
