/*
 * The event and home lists of MultiViewAdapter (types 1-3), set apart while their holders,
 * bindings and models (app.event.adapter/model) are missing; this file stays out of the build.
 */
package app.auth.listeners

import app.dashboard.ui.ProductDetailStateUpdater
import app.di2.ViewLookup
import app.event.adapter.EventHolder
import app.event.detail.EventsListingActions
import app.event.adapter.PromoHolder
import app.event.model.EventItem
import app.event.model.PromoBanner
import app.ui.binding.EventCardBinding
import app.ui.binding.OptionRowBinding
    /**
     * Types 1–3 and 5–9 put their argument in payload and start with a fresh empty ArrayList in
     * extra. They show no rows until setEvents fills that list.
     */
    constructor(handler: HomeActionHandler) : this(1, handler, ArrayList<EventListItem>())
    /**
     * The lambda in payload is read again on every bind of type 2, and each tapped event is passed
     * to it.
     */
    constructor(onClick: (EventItem) -> Unit) : this(2, onClick, ArrayList<EventItem>())
    constructor(actions: EventsListingActions) : this(3, actions, ArrayList<PromoBanner>())

        1 -> (extra as ArrayList<EventListItem>).size
        2 -> (extra as ArrayList<EventItem>).size
        3 -> (extra as ArrayList<PromoBanner>).size
            1 -> {
                val holder = holder as ItemHolder
                val item = (extra as ArrayList<EventListItem>)[position]
                val binding = holder.binding
                (binding.titleView as TextView).text = item.title
                (binding.detailView as TextView).text = item.description
                // Nulls are dropped, then blank strings, then the rest are joined. dateLabel "A"
                // with timeLabel "B" gives "A | B", and a null or blank timeLabel gives just "A".
                // If both are missing, the text is empty and the view below is hidden.
                val dateTimeLabel = listOfNotNull(item.dateLabel, item.timeLabel)
                    .filter { it.isNotBlank() }
                    .joinToString(" | ")
                (binding.statusView as TextView).apply {
                    text = dateTimeLabel
                    isVisible = dateTimeLabel.isNotBlank()
                }
                // Passes the icon view and the image URL to p5_2.c with the same fixed remaining
                // arguments that every image branch below uses.
                p5_2.c(binding.iconView as ImageView, item.imageUrl, 0, false, false, 0, 0, null, 510)
                (binding.cardView as MaterialCardView).setOnClickListener {
                    // Reports through holder.listener, which onCreateViewHolder built from the
                    // HomeActionHandler in payload.
                    holder.listener.onEventClick(item)
                }
            }
            2 -> {
                val holder = holder as EventHolder
                val item = (extra as ArrayList<EventItem>)[position]
                @Suppress("UNCHECKED_CAST")
                val onTap = payload as (EventItem) -> Unit
                val binding = holder.binding
                // A null value or title is shown as empty text rather than passed on as null.
                binding.titleView.text = item.value ?: ""
                binding.subtitleView.text = item.title ?: ""
                binding.valueView.text = item.status
                p5_2.c(binding.iconView, item.imageUrl, 0, false, false, 0, 0, null, 510)
                binding.statusView.isVisible = item.showStatus
                val footer = item.footer
                // Both branches set the footer's visibility because rows are reused. Without the
                // else, a row that once showed a footer would keep showing it for an item whose
                // footer is null or blank.
                if (!footer.isNullOrBlank()) {
                    binding.footerView.isVisible = true
                    binding.footerText.text = footer
                } else {
                    binding.footerView.isVisible = false
                }
                binding.cardView.setOnClickListener { onTap.invoke(item) }
            }
            3 -> {
                val holder = holder as PromoHolder
                val item = (extra as ArrayList<PromoBanner>)[position]
                val binding = holder.binding
                p5_2.c(binding.iconView, item.imageUrl, 0, false, false, 0, 0, null, 510)
                val actions = payload as EventsListingActions
                // onPromoBannerClick takes no argument, so every banner in this list triggers the
                // same action whichever one is tapped.
                binding.cardView.setOnClickListener { actions.onPromoBannerClick() }
            }
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558503, parent, false)
                // missingId always holds the ID of the next lookup and advances only after the
                // previous lookup succeeds. So the exception names the first required child that
                // is absent, and the branches below repeat the same pattern.
                var missingId = 2131362211
                val iconView = ViewLookup.findChildViewById<ImageView>(view, 2131362211)
                if (iconView != null) {
                    missingId = 2131362720
                    val firstText = ViewLookup.findChildViewById<TextView>(view, 2131362720)
                    if (firstText != null) {
                        missingId = 2131362722
                        val secondText = ViewLookup.findChildViewById<TextView>(view, 2131362722)
                        if (secondText != null) {
                            missingId = 2131362723
                            val thirdText = ViewLookup.findChildViewById<TextView>(view, 2131362723)
                            if (thirdText != null) {
                                // The inflated root is cast directly, so a layout whose root is
                                // not a MaterialCardView throws ClassCastException here.
                                val cardView = view as MaterialCardView
                                val binding = CardItemBinding(cardView, iconView, firstText, secondText, thirdText, 1)
                                // Each card is the screen width minus one fixed dimension, and its
                                // height wraps the content. For example, a 1080 px screen with a
                                // 48 px dimension gives 1032 px cards.
                                val screenWidthPx = parent.resources.displayMetrics.widthPixels
                                val totalSpacing = parent.resources.getDimensionPixelSize(2131165333)
                                val itemWidth = screenWidthPx - totalSpacing
                                cardView.layoutParams =
                                    RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
                                return ItemHolder(binding, payload as HomeActionHandler)
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null. getResourceName turns
                // missingId into a readable resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558504, parent, false)
                var missingId = 2131362124
                val firstText = ViewLookup.findChildViewById<TextView>(view, 2131362124)
                if (firstText != null) {
                    missingId = 2131362125
                    val secondText = ViewLookup.findChildViewById<TextView>(view, 2131362125)
                    if (secondText != null) {
                        missingId = 2131362126
                        val thirdText = ViewLookup.findChildViewById<TextView>(view, 2131362126)
                        if (thirdText != null) {
                            missingId = 2131362127
                            val fourthText = ViewLookup.findChildViewById<TextView>(view, 2131362127)
                            if (fourthText != null) {
                                missingId = 2131362209
                                val iconView = ViewLookup.findChildViewById<ImageView>(view, 2131362209)
                                if (iconView != null) {
                                    missingId = 2131362262
                                    val footerLayout = ViewLookup.findChildViewById<LinearLayout>(view, 2131362262)
                                    if (footerLayout != null) {
                                        missingId = 2131362469
                                        val footerText = ViewLookup.findChildViewById<TextView>(view, 2131362469)
                                        if (footerText != null) {
                                            val cardView = view as MaterialCardView
                                            val binding = EventCardBinding(
                                                cardView, firstText, secondText, thirdText, fourthText, iconView,
                                                footerLayout, footerText
                                            )
                                            @Suppress("UNCHECKED_CAST")
                                            val onClick = payload as (EventItem) -> Unit
                                            return EventHolder(binding, onClick)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558512, parent, false)
                val iconView = ViewLookup.findChildViewById<ImageView>(view, 2131362200)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362200)
                    )
                val cardView = view as MaterialCardView
                val binding = CardIconBinding(cardView, iconView, 0)
                // Replaces the inflated layout params so the card fills its parent in both
                // directions; the type 9 branch does the same.
                cardView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                PromoHolder(binding)
            }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

