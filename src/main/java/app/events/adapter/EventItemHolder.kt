/*
 * Pairs a ViewModelDelegate binding with events listing callbacks; the cast requires its cardView
 * to be a MaterialCardView.
 */
package app.events.adapter

import androidx.recyclerview.widget.RecyclerView
import app.event.detail.EventsListingActions
import app.ui.binding.ViewModelDelegate
import com.google.android.material.card.MaterialCardView

class EventItemHolder(
    val binding: ViewModelDelegate,
    val onEventClick: EventsListingActions
) : RecyclerView.ViewHolder(binding.cardView as MaterialCardView)
