/*
 * The loading footer row of the events and polls lists (layout item_list_footer): a centred
 * progress bar, with nothing to bind.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.ViewProvider;

import com.valtanix.myrealme.R;

public final class ItemListFooterBinding implements ViewProvider {
    public final View rootView;

    public ItemListFooterBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    // Inflated without attaching; the RecyclerView adds the row.
    public static ItemListFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemListFooterBinding(inflater.inflate(R.layout.item_list_footer, parent, false));
    }
}
