/*
 * Binds a row of an icon with title, subtitle and value texts under a LinearLayout root. Each
 * instance is tagged with a kind supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {

    // Identifies which layout this binding was built from
    public final int kind;

    public final ImageView iconView;

    public final LinearLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * The three TextViews follow the order title, subtitle, value, and nothing but position
     * separates them. kind is stored without checks.
     */
    public InfoRowBinding(LinearLayout rootLayout, ImageView iconView, TextView titleText, TextView subtitleText, TextView valueText, int kind) {

        this.kind = kind;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        // All kinds return rootLayout.
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
