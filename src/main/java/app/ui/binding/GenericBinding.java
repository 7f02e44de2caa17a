/*
 * Keeps up to seven view references in mutable public fields that callers fill in after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class GenericBinding implements ViewBinding {
    public LinearLayout rootView;
    public ImageView viewA;
    public CircularProgressIndicator viewB;
    public TextView viewC;
    public TextView viewD;
    public TextView viewE;
    public TextView viewF;

    @Override
    public View getRoot() {
        // Throws ClassCastException if rootView holds anything but a LinearLayout; an unset
        // rootView yields null.
        return rootView;
    }
}
