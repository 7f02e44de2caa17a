/*
 * Serves four different RecyclerView lists from one ListAdapter class. The constructor used fixes
 * a mode, which is stored in the viewType field. In every later call that mode chooses the layout
 * to inflate, the holder type to create, the item type to cast to and the listener type to cast
 * back to. Each constructor also passes its own integer to MultiTypeDiffCallback. Only mode 2
 * mixes two row kinds, DateHeader and DetailRow, mapping them to RecyclerView view types 0 and 1;
 * the other modes have one row kind each.
 */
package app.feed

import app.ui.binding.ItemTextBinding
import kotlin.NoWhenBranchMatchedException as NoWhenBranchException
import app.auth.listeners.FragmentCallback
import app.auth.listeners.ClickDispatcher
import app.event.detail.EventsListingActions
import app.events.adapter.TabViewHolder
import app.events.ui.EventFlagTab
import app.community.CommunityActions
import app.store.adapter.StoreViewHolder
import app.store.model.StoreItem
import app.community.model.CommunityTopicItem
import app.detail.adapter.TopicTextViewHolder
import app.detail.adapter.TopicDetailViewHolder
import app.detail.model.DateHeader
import app.detail.model.DetailRow
import app.detail.model.ListRow
import app.util.ObjectHelper
import app.views.ViewFinder
import androidx.camera.camera2.internal.m0_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import app.location.LocationHandler
import com.valtanix.myrealme.R

class MultiTypeAdapter2 : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Fixed per instance: 0 topics, 1 event tabs, 2 date headers with detail rows, 3 stores. Not
     * to be confused with the viewType parameter RecyclerView passes to onCreateViewHolder, which
     * only mode 2 reads.
     */
    val viewType: Int
    /**
     * Stored under the shared LocationHandler type. Each constructor stores the exact type its
     * mode later casts back to, so the casts match as long as this field and viewType stay paired.
     */
    val listener: Any

    /**
     * Selects mode 3, the store list. The Byte argument is ignored; it only gives this constructor
     * a signature distinct from the other FragmentCallback constructor.
     */
    constructor(e: FragmentCallback, unused: Byte) : super(MultiTypeDiffCallback(14)) {
        this.viewType = 3
        this.listener = e
    }

    constructor(listener: EventsListingActions) : super(MultiTypeDiffCallback(5)) {
        this.viewType = 1
        this.listener = listener
    }

    constructor(listener: CommunityActions) : super(MultiTypeDiffCallback(2)) {
        this.viewType = 0
        this.listener = listener
    }

    /**
     * Selects mode 2, the list of date headers and detail rows.
     */
    constructor(e: FragmentCallback) : super(MultiTypeDiffCallback(6)) {
        this.viewType = 2
        this.listener = e
    }

    /**
     * In mode 2 the cast to ListRow throws ClassCastException for any other item, and a ListRow
     * that is neither DateHeader nor DetailRow throws NoWhenBranchException. Other modes return
     * ListAdapter's default, so every row gets the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (this.viewType) {
            2 -> {
                when (getItem(position) as ListRow) {
                    is DateHeader -> 0
                    is DetailRow -> 1
                    else -> throw NoWhenBranchException()
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The outer branch follows the adapter's fixed mode. The viewType parameter matters only in
     * mode 2, where 0 means a date header and any other value a detail row.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            1 -> {
                val inflater = LayoutInflater.from(group.context)
                val inflate = ItemTextBinding.inflate(inflater, group)
                TabViewHolder(inflate, this.listener as EventsListingActions)
            }
            0 -> {
                val inflater = LayoutInflater.from(group.context)
                // Modes 0 and 1 inflate the same text item layout and differ only in holder type
                // and listener cast.
                val inflate2 = ItemTextBinding.inflate(inflater, group)
                TopicViewHolder(inflate2, this.listener as CommunityActions)
            }
            2 -> {
                val inflater = LayoutInflater.from(group.context)
                if (viewType != 0) {
                    val inflate = inflater.inflate(2131558506, group, false)
                    // As in the store branch below, missingId moves forward before each lookup, so
                    // a null result leaves it naming the first absent view for the exception.
                    var missingId = R.id.ivIcon
                    val ivIcon: ImageView? = ViewFinder.findChildView(inflate, R.id.ivIcon)
                    if (ivIcon != null) {
                        missingId = R.id.tvTitle
                        val tvTitle: TextView? = ViewFinder.findChildView(inflate, R.id.tvTitle)
                        if (tvTitle != null) {
                            missingId = R.id.tvSubtitle
                            val tvSubtitle: TextView? = ViewFinder.findChildView(inflate, R.id.tvSubtitle)
                            if (tvSubtitle != null) {
                                missingId = R.id.tvValue
                                val tvValue: TextView? = ViewFinder.findChildView(inflate, R.id.tvValue)
                                if (tvValue != null) {
                                    missingId = R.id.tvArrow
                                    val tvArrow: View? = ViewFinder.findChildView(inflate, R.id.tvArrow)
                                    if (tvArrow != null) {
                                        // The detail row root must be a LinearLayout; any other
                                        // root fails this cast before a holder is built.
                                        val linearLayout = inflate as LinearLayout
                                        val syncFcmTokenContinuation2 = m0_2(
                                            linearLayout, ivIcon, tvSubtitle, tvValue, tvTitle, tvArrow, 2
                                        )
                                        return TopicDetailViewHolder(
                                            syncFcmTokenContinuation2,
                                            this.listener as FragmentCallback
                                        )
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(inflate.resources.getResourceName(missingId))
                    )
                }
                val inflate3 = inflater.inflate(2131558507, group, false)
                if (inflate3 == null) {
                    throw NullPointerException("rootView")
                }
                // The header layout's root is itself the TextView, so that one view fills both
                // text slots of ItemTextBinding.
                val textView = inflate3 as TextView
                ItemTextBinding(textView, textView, 1).let { TopicTextViewHolder(it) }
            }
            else -> {
                // Mode 3 ends here, since no constructor sets a value above 3; it builds a store
                // row with the same missing-view check as above.
                val inflate4 = ObjectHelper.inflate(group, "parent", 2131558526, group, false)
                var missingId = R.id.imgThumb
                val imgThumb: ImageView? = ViewFinder.findChildView(inflate4, R.id.imgThumb)
                if (imgThumb != null) {
                    missingId = R.id.txtTitle
                    val txtTitle: TextView? = ViewFinder.findChildView(inflate4, R.id.txtTitle)
                    if (txtTitle != null) {
                        missingId = R.id.txtAddress
                        val txtAddress: TextView? = ViewFinder.findChildView(inflate4, R.id.txtAddress)
                        if (txtAddress != null) {
                            missingId = R.id.txtPhone
                            val txtPhone: TextView? = ViewFinder.findChildView(inflate4, R.id.txtPhone)
                            if (txtPhone != null) {
                                missingId = R.id.txtOpeningHours
                                val txtOpeningHours: TextView? = ViewFinder.findChildView(inflate4, R.id.txtOpeningHours)
                                if (txtOpeningHours != null) {
                                    val linearLayout2 = inflate4 as LinearLayout
                                    val syncFcmTokenContinuation = m0_2(
                                        linearLayout2, imgThumb, txtAddress, txtOpeningHours, txtTitle, txtPhone, 5
                                    )
                                    return StoreViewHolder(syncFcmTokenContinuation, this.listener as FragmentCallback)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(inflate4.resources.getResourceName(missingId))
                )
            }
        }
    }

    /**
     * Binding follows the same mode split. Each cast assumes the holder came from the matching
     * onCreateViewHolder branch and the list holds that mode's item type; otherwise a
     * ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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
            0 -> {
                val topicViewHolder = holder as TopicViewHolder
                val item2 = getItem(position) as CommunityTopicItem
                val binding = topicViewHolder.binding
                binding.captionView.text = item2.name

                // Both backgrounds are set explicitly so a reused holder drops the previous item's
                // selection look; event tabs below do the same.
                if (item2.isSelected) {
                    binding.captionView.setBackgroundResource(2131230878)
                } else {
                    binding.captionView.setBackgroundResource(2131230879)
                }
                // The listener captures the current item, so it is recreated on each bind instead
                // of once per holder.
                binding.textView.setOnClickListener(ClickDispatcher(topicViewHolder, 1, item2))
            }
            2 -> {
                val item4 = getItem(position) as ListRow
                // The holder type matches the item kind because getItemViewType and
                // onCreateViewHolder map DateHeader to a header holder and DetailRow to a detail
                // holder.
                if (item4 is DateHeader) {
                    val topicTextViewHolder = holder as TopicTextViewHolder
                    topicTextViewHolder.binding.captionView.text = (item4 as DateHeader).title
                } else if (item4 is DetailRow) {
                    val topicDetailViewHolder = holder as TopicDetailViewHolder
                    val detailRowItem = (item4 as DetailRow).item
                    val syncFcmTokenContinuation = topicDetailViewHolder.binding
                    (syncFcmTokenContinuation.X as TextView).text = detailRowItem.title
                    (syncFcmTokenContinuation.V as TextView).text = detailRowItem.subtitle
                    (syncFcmTokenContinuation.W as TextView).text = detailRowItem.value
                    (syncFcmTokenContinuation.Y as View).visibility = if (detailRowItem.hideArrow) View.GONE else View.VISIBLE
                    (syncFcmTokenContinuation.U as ImageView).setImageResource(detailRowItem.iconRes)
                    val linearLayout = syncFcmTokenContinuation.T as LinearLayout
                    (syncFcmTokenContinuation.U as ImageView).background = linearLayout.context.getDrawable(detailRowItem.backgroundRes)

                    // scaleType is set in both cases: CENTER_INSIDE shrinks a large icon to fit,
                    // while CENTER draws it at its own size and crops it if larger.
                    if (detailRowItem.fitIcon) {
                        (syncFcmTokenContinuation.U as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
                    } else {
                        (syncFcmTokenContinuation.U as ImageView).scaleType = ImageView.ScaleType.CENTER
                    }
                    // Only one specific icon, when not fitted, gets a color filter; every other
                    // row clears the filter, otherwise a reused ImageView would keep an earlier
                    // row's tint.
                    if (!detailRowItem.fitIcon && detailRowItem.iconRes == 2131231098) {
                        (syncFcmTokenContinuation.U as ImageView).setColorFilter(linearLayout.context.getColor(2131100507))
                    } else {
                        (syncFcmTokenContinuation.U as ImageView).clearColorFilter()
                    }
                    // The row click carries the inner detail item, not the DetailRow wrapper.
                    linearLayout.setOnClickListener(ClickDispatcher(topicDetailViewHolder, 10, detailRowItem))
                } else {
                    throw NoWhenBranchException()
                }
            }
            else -> {
                val storeViewHolder = holder as StoreViewHolder
                val item5 = getItem(position) as StoreItem
                val binding3 = storeViewHolder.binding
                val textView = binding3.X as TextView

                val item6 = item5.tag
                val name = item5.name

                // Only a tag exactly equal to "Both" is replaced, with "Service Center + Outlet".
                // Any other tag is shown as it is, so tag "Outlet" with name "North" gives "North
                // (Outlet)".
                textView.text = if (item6 == "Both") {
                    "$name (Service Center + Outlet)"
                } else {
                    "$name ($item6)"
                }

                (binding3.V as TextView).text = item5.address
                (binding3.Y as TextView).text = item5.phone
                (binding3.W as TextView).text = item5.openingHours
                p5_2.c(binding3.U as ImageView, item5.imageUrl, 0, false, false, 0, 0, null, 510)
                (binding3.T as LinearLayout).setOnClickListener(ClickDispatcher(storeViewHolder, 16, item5))
            }
        }
    }
}
