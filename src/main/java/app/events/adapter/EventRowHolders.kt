/*
 * Rows of the events list (EventsAdapter in its events mode): the loading footer, and the click
 * listener of an event card. A tap goes to the listing's actions, which open the event.
 */
package app.events.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.events.ui.EventListItem

class EventHeaderHolder(view: View) : RecyclerView.ViewHolder(view)

// kind 0 is the card's action view, 1 the whole card; both open the event.
class EventClickListener(
    private val holder: EventViewHolder,
    private val event: EventListItem,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onEventClick(event)
    }
}
