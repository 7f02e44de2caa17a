/*
 * Binds a row with a close ImageButton, an inner LinearLayout and title and subtitle texts, all
 * under a LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarRowBinding implements ViewBinding {

    public final ImageButton closeButton;

    public final LinearLayout contentLayout;

    public final LinearLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * rootLayout and contentLayout are both LinearLayouts, and titleText and subtitleText are both
     * TextViews. Each pair depends on argument order alone.
     */
    public ToolbarRowBinding(LinearLayout rootLayout, ImageButton closeButton, LinearLayout contentLayout, TextView titleText, TextView subtitleText) {

        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
