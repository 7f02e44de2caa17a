/*
 * Binds a LinearLayout root that holds a RecyclerView, an emptyText TextView and an action
 * MaterialButton. Nothing here switches emptyText against the list, so callers set visibility
 * themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    public final MaterialButton actionButton;

    public final TextView emptyText;

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    /**
     * The button comes second, ahead of the list and the text.
     */
    public RecyclerBinding(LinearLayout rootLayout, MaterialButton actionButton, RecyclerView recyclerView, TextView emptyText) {

        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
