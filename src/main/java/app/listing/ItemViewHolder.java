/*
 * Keeps an ItemRowBinding and passes its rootLayout to the x0_2 constructor without a cast.
 */
package app.listing;

import app.ui.binding.ItemRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemRowBinding binding;

    public ItemViewHolder(ItemRowBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
