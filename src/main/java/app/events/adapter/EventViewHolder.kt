/*
 * Holds one event card binding and the events listing callback, with the card view as the row
 * root.
 */
package app.events.adapter

import androidx.recyclerview.widget.RecyclerView
import app.event.detail.EventsListingActions
import app.ui.binding.CardItemBinding

class EventViewHolder(
    val binding: CardItemBinding,
    val onEventClick: EventsListingActions
) : RecyclerView.ViewHolder(binding.cardView)
