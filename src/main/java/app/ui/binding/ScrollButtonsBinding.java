/*
 * Binds a LinearLayout root that holds positive and negative MaterialButtons, a ScrollView, and
 * title, message and footer texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ScrollButtonsBinding implements ViewBinding {

    public final MaterialButton negativeButton;

    public final MaterialButton positiveButton;

    public final ScrollView scrollView;

    public final TextView footerText;

    public final TextView messageText;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    /**
     * positiveButton comes before negativeButton among the arguments, though the field
     * declarations list negativeButton first. The three TextViews are positional, in the order
     * title, message, footer.
     */
    public ScrollButtonsBinding(LinearLayout rootLayout, MaterialButton positiveButton, MaterialButton negativeButton, ScrollView scrollView, TextView titleText, TextView messageText, TextView footerText) {

        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
