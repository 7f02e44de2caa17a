/*
 * An option row (a product colour: its root, title, selection frame and swatch; or a category:
 * its root, name, the root again as the background, and icon). The last constructor argument
 * tells the forms apart.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.base.ViewProvider;

public final class OptionRowBinding implements ViewProvider {
    public final LinearLayout root;
    public final View titleView;
    public final View statusView;
    public final View iconView;

    public OptionRowBinding(LinearLayout root, View titleView, View statusView, View iconView, int kind) {
        this.root = root;
        this.titleView = titleView;
        this.statusView = statusView;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
