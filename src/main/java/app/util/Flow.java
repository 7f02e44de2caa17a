/*
 * View binding of the community post list's footer row, shown past the last post while the next
 * page loads: a LinearLayout root holding a progress bar.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class Flow implements ViewBinding {
    private final LinearLayout rootView;

    public Flow(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static Flow inflate(LayoutInflater inflater, ViewGroup parent) {
        return new Flow((LinearLayout) inflater.inflate(R.layout.item_post_footer, parent, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
