/*
 * EventsAdapter's events mode (constructor from EventsListingActions, the event card holder's
 * creation and binding), set apart while the events listing screen (EventsListingActions,
 * EventsListingFragment, CardItemBinding.inflate/actionView) does not build; this file stays out
 * of the build until that screen builds.
 */
package app.events.adapter

import app.event.detail.EventsListingActions
import app.events.ui.EventListItem
import app.ui.binding.CardItemBinding

private class EventsAdapterScreenBranches {
    constructor(listener: EventsListingActions) : super(
        MultiTypeDiffCallback(4)){
        viewType = VIEW_TYPE_HOME
        this.listener = listener
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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
        }
    }

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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
                    // The action view and the whole card get separate listeners, told apart by the
                    // third argument, 0 or 1.
                    actionView.setOnClickListener(EventClickListener(holder, event, 0))
                    cardView.setOnClickListener(EventClickListener(holder, event, 1))
                }
            }
        }
    }
}
