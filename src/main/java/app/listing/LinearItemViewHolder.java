/*
 * Keeps a GenericBinding and passes its root view, cast to LinearLayout, to x0_2; any other root
 * type makes the cast throw.
 */
package app.listing;

import app.ui.binding.GenericBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {
    public final GenericBinding binding;

    public LinearItemViewHolder(GenericBinding binding) {
        super((LinearLayout) binding.rootView);
        this.binding = binding;
    }
}
