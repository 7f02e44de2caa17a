/*
 * MultiTypeAdapter2's mode 1 (the events listing's flag tabs: constructor, holder creation and
 * binding), set apart while the events listing screen (EventsListingActions,
 * EventsListingFragment) does not build; this file stays out of the build until that screen builds.
 */
package app.feed

import app.event.detail.EventsListingActions
import app.events.adapter.TabViewHolder
import app.events.ui.EventFlagTab

private class MultiTypeAdapter2ScreenBranches {
    constructor(listener: EventsListingActions) : super(MultiTypeDiffCallback(5)) {
        this.viewType = 1
        this.listener = listener
    }

    fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            1 -> {
                val inflater = LayoutInflater.from(group.context)
                val inflate = ItemTextBinding.inflate(inflater, group)
                TabViewHolder(inflate, this.listener as EventsListingActions)
            }
        }
    }

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            1 -> {
                val tabViewHolder = holder as TabViewHolder
                val item3 = getItem(position) as EventFlagTab
                val binding2 = tabViewHolder.binding
                binding2.captionView.text = item3.label

                if (item3.isSelected) {
                    binding2.captionView.setBackgroundResource(2131230878)
                } else {
                    binding2.captionView.setBackgroundResource(2131230879)
                }
                binding2.textView.setOnClickListener(ClickDispatcher(tabViewHolder, 4, item3))
            }
        }
    }
}
