/*
 * Holds two FrameLayouts and reports leftFrame as the root. rightFrame is reachable only through
 * its field and plays no part in getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoFrameBinding implements ViewBinding {

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    public TwoFrameBinding(FrameLayout leftFrame, FrameLayout rightFrame) {

        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    @Override
    public final View getRoot() {
        return leftFrame;
    }
}
