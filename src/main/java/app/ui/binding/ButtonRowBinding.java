/*
 * Binds a row of an icon, a title, a subtitle and an action button inside a LinearLayout, which
 * getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {

    public final MaterialButton actionButton;

    public final ImageView iconView;

    public final LinearLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The button comes second and the icon third; title and then subtitle close the list.
     */
    public ButtonRowBinding(LinearLayout rootLayout, MaterialButton actionButton, ImageView iconView, TextView titleText, TextView subtitleText) {

        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
