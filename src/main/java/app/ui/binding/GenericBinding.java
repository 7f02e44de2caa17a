/*
 * Keeps up to seven untyped view references in mutable public fields that callers fill in after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GenericBinding implements ViewBinding {
    public Object rootView;
    public Object viewA;
    public Object viewB;
    public Object viewC;
    public Object viewD;
    public Object viewE;
    public Object viewF;

    @Override
    public View getRoot() {
        // Throws ClassCastException if rootView holds anything but a LinearLayout; an unset
        // rootView yields null.
        return (LinearLayout) rootView;
    }
}
