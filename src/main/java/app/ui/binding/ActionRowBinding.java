/*
 * Binds a row of title and subtitle texts with one MaterialButton under a LinearLayout root, which
 * getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {

    public final MaterialButton actionButton;

    public final LinearLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The button is the second argument; title and subtitle follow as the third and fourth.
     */
    public ActionRowBinding(LinearLayout rootLayout, MaterialButton actionButton, TextView titleText, TextView subtitleText) {

        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
