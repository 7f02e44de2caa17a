/*
 * Wraps a StatusRowBinding as a RecyclerView view holder, using the binding's rootLayout as the
 * row view and keeping the binding so its views stay reachable.
 */
package app.luckydraw;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.StatusRowBinding;

public final class ItemHolder extends RecyclerView.ViewHolder
{
    public final StatusRowBinding binding;

    public ItemHolder(StatusRowBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
