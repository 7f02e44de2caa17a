/*
 * A RecyclerView adapter that serves two lists from one class. The constructor taking
 * EventsListingActions shows EventListItem cards, and the one taking FragmentCallback shows
 * PollItem cards. The mode chosen there is stored in viewType and steers every override. The
 * untyped listener is cast back to the matching interface when holders are created. When
 * showFooter is true, one extra row after the last item is reported as VIEW_TYPE_FOOTER, and
 * binding skips it because its holder is neither card type.
 */
package app.events.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtanix.myrealme.R
import app.polls.adapter.PollCardCallback as FragmentCallback
import app.common.ItemListFooterBinding
import app.feed.MultiTypeDiffCallback
import app.polls.PollItem
import app.event.detail.EventsListingActions
import app.events.ui.EventListItem
import app.ui.binding.CardItemBinding
import app.polls.adapter.EventDetailHolder
import app.polls.adapter.EventFooterHolder
import app.polls.adapter.PollClickListener
import app.ui.binding.ViewModelDelegate
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2

/**
 * These row-type values are returned by getItemViewType; VIEW_TYPE_HOME is also the adapter mode
 * that means events.
 */
const val VIEW_TYPE_HOME = 0
const val VIEW_TYPE_FOOTER = 1
class EventsAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    // 0 = events list, 1 = polls list
    private val viewType: Int
    /**
     * Held as Any because either constructor may supply it. Each constructor sets it together with
     * viewType, so the cast in onCreateViewHolder matches the mode.
     */
    private val listener : Any
    /**
     * Adds one trailing footer row when true; the plain setter sends no change notification, so
     * the caller must refresh rows itself.
     */
    var showFooter = false

    constructor(listener: EventsListingActions) : super(
        MultiTypeDiffCallback(4)){
        viewType = VIEW_TYPE_HOME
        this.listener = listener
    }

    constructor(listener: FragmentCallback) : super(
        MultiTypeDiffCallback(
            7)){
        // Any value other than VIEW_TYPE_HOME selects the polls branch in every override.
        viewType = 1
        this.listener = listener
    }

    /**
     * A position equal to currentList.size exists only when showFooter adds the extra row; e.g.
     * with 5 items, position 5 is the footer. Both modes use the same rule.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            VIEW_TYPE_HOME -> {
                if (showFooter && position == currentList.size) VIEW_TYPE_FOOTER else VIEW_TYPE_HOME
            }
            else -> {
                if (showFooter && position == currentList.size) VIEW_TYPE_FOOTER else VIEW_TYPE_HOME
            }
        }
    }

    /**
     * Counts the list plus one when showFooter is set, matching the footer position in
     * getItemViewType.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            VIEW_TYPE_HOME -> {
                val base = currentList.size
                if (showFooter) base + 1 else base
            }
            else -> {
                val base = currentList.size
                if (showFooter) base + 1 else base
            }
        }
    }

    /**
     * this.viewType is the adapter mode, while the parameter is the row type. The outer when picks
     * the list kind and the inner one picks card or footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (this.viewType) {
            VIEW_TYPE_HOME -> {
                when (viewType) {
                    VIEW_TYPE_FOOTER ->
                        EventHeaderHolder(
                            ItemListFooterBinding.inflate(
                                LayoutInflater.from(parent.context), parent
                            ).root
                        )
                    else ->
                        EventViewHolder(
                            CardItemBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            ),
                            listener as EventsListingActions
                        )
                }
            }
            else ->
                when (viewType) {
                    VIEW_TYPE_FOOTER ->
                        EventFooterHolder(
                            ItemListFooterBinding.inflate(
                                LayoutInflater.from(parent.context), parent
                            ).root
                        )
                    else ->
                        EventDetailHolder(
                            ViewModelDelegate.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            ),
                            listener as FragmentCallback
                        )
                }
        }
    }

    /**
     * The as? casts return early for footer holders, before getItem runs, because the footer
     * position lies one past the end of currentList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            VIEW_TYPE_HOME -> {
                val holder = holder as? EventViewHolder ?: return
                val event = getItem(position) as EventListItem
                holder.binding.apply {
                    titleText.text = event.title
                    detailText.text = event.dateLabel
                    // Each label view is hidden when its text is blank, so cards with no date or
                    // time collapse those rows.
                    detailText.isVisible = event.dateLabel.isNotBlank()
                    statusText.text = event.timeLabel
                    contentLayout.isVisible = event.timeLabel.isNotBlank()
                    footerText.text = event.validityLabel
                    // validityLabel is null when the end date was missing or unparseable, which
                    // hides the footer text.
                    footerText.isVisible = !event.validityLabel.isNullOrBlank()
                    p5_2.c(iconView, event.imageUrl, 0, false, false, 0, 0, null, 510)
                    cardView.setOnClickListener(EventClickListener(holder, event, 1))
                }
            }
            else -> {
                val holder = holder as? EventDetailHolder ?: return
                val pollItem = getItem(position) as PollItem
                holder.binding.apply {
                    questionText.text = pollItem.question
                    totalVotesText.text = cardView.context.getString(
                        R.string.total_votes,
                        pollItem.totalVotes
                    )
                    // A missing or whitespace-only URL counts as absent and shows the bundled
                    // ic_polls icon centred without cropping; otherwise CENTER_CROP is used with
                    // the URL.
                    val rawImageUrl = pollItem.imageURL?.trim().orEmpty()
                    if (rawImageUrl.isBlank()) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        imageView.setImageResource(R.drawable.ic_polls)
                    } else {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        p5_2.c(imageView, rawImageUrl, R.drawable.ic_polls, false, false, 0, 0, null, 508)
                    }
                    // Scale type and visibility are set on both branches because holders are
                    // recycled between rows.
                    imageView.isVisible = true
                    // The footer, with its own click listener, is shown only for active polls.
                    footerLayout.isVisible = pollItem.isActive
                    footerLayout.setOnClickListener(PollClickListener(holder, pollItem, 0))
                    cardView.setOnClickListener(PollClickListener(holder, pollItem, 1))
                }
            }
        }
    }
}
