/*
 * Callback that takes a Throwable argument and detaches a ScrollListener from BannerController's
 * RecyclerView. It does this by removing the listener from the list held in recyclerView.Z0.
 */
package app.home;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import app.community.ScrollListener;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;


public final class RecyclerRemoveCallback implements Function1<Object, Object> {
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
        // A null list is skipped, and removing a listener that is absent leaves the list
        // unchanged.
        recyclerView.removeOnScrollListener(listener);
        return Unit.INSTANCE;
    }
}
