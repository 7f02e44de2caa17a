/*
 * Row binding of a reward entry row: firstView is the row's LinearLayout root and the other
 * three fields its text views, in the order the row's builder passes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextRowBinding implements ViewBinding {
    public final LinearLayout firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public final int kind;

    public ThreeTextRowBinding(LinearLayout root, View secondView, View thirdView, View fourthView, int kind) {
        this.firstView = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
