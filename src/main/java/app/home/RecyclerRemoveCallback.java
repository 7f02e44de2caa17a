/*
 * Callback that takes a Throwable argument and detaches a ScrollListener from BannerController's
 * RecyclerView. It does this by removing the listener from the list held in recyclerView.Z0.
 */
package app.home;

import app.runtime.Unit;

import androidx.recyclerview.widget.RecyclerView;

import app.community.ScrollListener;

import app.functions.LocationHandler;

import java.util.ArrayList;

public final class RecyclerRemoveCallback implements LocationHandler {
    public final BannerController holder;
    public final ScrollListener item;

    public RecyclerRemoveCallback(BannerController holder, ScrollListener item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 may be null. A non-Throwable argument throws ClassCastException.
        Throwable cause = (Throwable) p1;
        RecyclerView recyclerView = holder.recyclerView;
        ScrollListener listener = item;
        // Detach the listener from the RecyclerView
        ArrayList list = recyclerView.Z0;
        // A null list is skipped, and removing a listener that is absent leaves the list
        // unchanged.
        if (list != null) {
            list.remove(listener);
        }
        return Unit.INSTANCE;
    }
}
