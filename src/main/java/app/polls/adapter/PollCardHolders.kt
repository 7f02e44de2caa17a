/*
 * Rows of the polls list (EventsAdapter in its polls mode): the poll card, the loading footer,
 * and the card's click listener. A tap goes to the callback the list was built with.
 */
package app.polls.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.polls.PollItem
import app.ui.binding.ViewModelDelegate

// What the polls list does with a tapped poll (PollsFragment opens its detail screen).
typealias PollCardCallback = (PollItem) -> Unit

class EventDetailHolder(
    val binding: ViewModelDelegate,
    val onPollClick: PollCardCallback,
) : RecyclerView.ViewHolder(binding.cardView)

class EventFooterHolder(view: View) : RecyclerView.ViewHolder(view)

// kind 0 is the card's footer (vote) area, 1 the whole card; both open the poll.
class PollClickListener(
    private val holder: EventDetailHolder,
    private val poll: PollItem,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onPollClick(poll)
    }
}
