/*
 * Keeps an ItemRowBinding and passes its rootLayout to the x0_2 constructor without a cast.
 */
package app.listing;

import app.ui.binding.ItemRowBinding;

import androidx.recyclerview.widget.x0_2;

public final class ItemViewHolder extends x0_2 {

    public final ItemRowBinding binding;

    public ItemViewHolder(ItemRowBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
