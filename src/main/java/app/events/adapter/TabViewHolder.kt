/*
 * Holds a text item binding, whose textView is the row root, plus the listing callback as
 * onTabClick.
 */
package app.events.adapter

import androidx.recyclerview.widget.RecyclerView
import app.event.detail.EventsListingActions
import app.ui.binding.ItemTextBinding

class TabViewHolder(
    val binding: ItemTextBinding,
    val onTabClick: EventsListingActions
) : RecyclerView.ViewHolder(binding.textView)
