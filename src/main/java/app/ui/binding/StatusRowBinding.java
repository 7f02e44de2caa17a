/*
 * Binds a pair of TextViews, a label and a value, inside a LinearLayout row that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StatusRowBinding implements ViewBinding {

    // Identifies which layout this binding was built from
    public final int kind;

    public final TextView labelText;

    public final LinearLayout rootLayout;

    public final TextView valueText;

    /**
     * kind is stored as given and never range-checked. labelText and valueText share a type, so
     * only their position tells them apart.
     */
    public StatusRowBinding(LinearLayout rootLayout, TextView labelText, TextView valueText, int kind) {

        this.kind = kind;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        // Any kind returns rootLayout.
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
