/*
 * A single RecyclerView adapter serves ten different lists. The constructor that is called picks
 * one of them, and that choice is fixed in viewType. Each constructor stores a callback or host in
 * payload and an item list in extra. Types 0 and 4 are the exception: they take their rows up
 * front in payload and keep the click lambda or fragment in extra. getItemCount,
 * onCreateViewHolder and onBindViewHolder all branch on the same viewType, so the holder built for
 * a type is always the one its bind branch casts to. Lists kept in extra start empty, and
 * setEvents fills them by replacing their contents and redrawing every row.
 */
package app.auth.listeners

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core.CountryDialCode
import app.dashboard.adapter.ColorClickListener
import app.dashboard.adapter.ColorHolder
import app.dashboard.adapter.BannerHolder
import app.dashboard.adapter.ProductHolder
import app.dashboard.ui.ProductsFragmentCallbacks
import app.promo.PromoBannerHost
import app.ui.binding.FourViewRowBinding
import app.dashboard.ui.ProductDetailStateUpdater
import app.di2.FulfillmentText
import app.events.ui.EventListItem
import app.home.HomeActionHandler
import app.luckydraw.ItemHolder
import app.luckydraw.AwardHistoryFragment
import app.model.ProductColorOption
import app.model.ProductListItem
import app.model.ProductPromoBanner
import app.ui.binding.CardIconBinding
import app.ui.binding.CardItemBinding
import app.ui.binding.InfoRowBinding
import app.ui.binding.OptionRowBinding
import app.ui.binding.StatusRowBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.google.android.material.card.MaterialCardView
import com.valtanix.myrealme.data.model.response.CategoryResponse
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

// One adapter for several lists; viewType selects which list this instance shows.
class MultiViewAdapter private constructor(
    val viewType: Int,
    val payload: Any,
    val extra: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 0 keeps the given list in payload and the click lambda in extra, the reverse of most
     * types. Count and bind read that list directly, so setEvents is not how it gets filled.
     */
    constructor(items: List<CountryDialCode>, onItemClick: (CountryDialCode) -> Unit) : this(0, items, onItemClick)
    /**
     * Type 4 also takes its rows now, in payload. The fragment in extra supplies strings, the
     * context, the inflater and the click target for each award.
     */
    constructor(fragment: AwardHistoryFragment, items: List<LuckyDrawAwardDto>) : this(4, items, fragment)
    // The marker only tells this overload apart from the event list one.
    constructor(onClick: (ProductListItem) -> Unit, marker: Byte) : this(5, onClick, ArrayList<ProductListItem>())
    constructor(stateUpdater: ProductDetailStateUpdater) : this(7, stateUpdater, ArrayList<ProductColorOption>())
    /**
     * Types 6 and 8 both take ProductsFragmentCallbacks: type 6 reports category clicks through it
     * and type 8 reports product clicks.
     */
    constructor(callbacks: ProductsFragmentCallbacks) : this(6, callbacks, ArrayList<CategoryResponse>())
    // The marker only tells the product list apart from the category list.
    constructor(callbacks: ProductsFragmentCallbacks, marker: Byte) : this(8, callbacks, ArrayList<ProductListItem>())
    /**
     * Type 9 hands each tapped banner to this PromoBannerHost.
     */
    constructor(host: PromoBannerHost) : this(9, host, ArrayList<ProductPromoBanner>())

    // The list the adapter shows, for the types whose extra is one.
    @Suppress("UNCHECKED_CAST")
    val items get() = extra as ArrayList<Any?>
    /**
     * The count comes from payload for types 0 and 4 and from the extra list for all others. An
     * empty or not yet filled list gives 0 rows, and any viewType above 8 reads the banner list.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> (payload as List<CountryDialCode>).size
        4 -> (payload as List<LuckyDrawAwardDto>).size
        5 -> (extra as ArrayList<ProductListItem>).size
        6 -> (extra as ArrayList<CategoryResponse>).size
        7 -> (extra as ArrayList<ProductColorOption>).size
        8 -> (extra as ArrayList<ProductListItem>).size
        else -> (extra as ArrayList<ProductPromoBanner>).size
    }

    /**
     * Branches on this adapter's viewType, not on anything in the holder, and casts the holder to
     * the class onCreateViewHolder made in the same branch. Every branch sets its click listener
     * again on each bind, so a reused row always reports the item now bound to it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // ItemViewHolder comes from the type 0 branch of onCreateViewHolder. Its three
                // text views get the flag, the name and the dial code.
                val holder = holder as ItemViewHolder
                val item = (payload as List<CountryDialCode>)[position]
                holder.valueView.text = item.flagEmoji
                holder.labelView.text = item.name
                // A dialCode of 44 shows as "+44"; the plus sign is added here and not read from
                // the item.
                holder.detailView.text = "+${item.dialCode}"
                holder.itemView.setOnClickListener {
                    @Suppress("UNCHECKED_CAST")
                    (extra as (CountryDialCode) -> Unit).invoke(item)
                }
            }
            7 -> {
                val holder = holder as ColorHolder
                val item = (extra as ArrayList<ProductColorOption>)[position]
                val binding = holder.binding
                (binding.titleView as TextView).text = item.name
                (binding.statusView as View).setBackgroundResource(
                    if (item.isSelected) 2131230876 else 2131230875
                )
                (binding.iconView as View).background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // Accepts "#RRGGBB", "RRGGBB" and "0xRRGGBB" forms, so "#FF8800" and
                    // "0xFF8800" both become "#FF8800" before parsing. Anything Color.parseColor
                    // rejects, such as the three-digit "#F80", throws IllegalArgumentException. In
                    // that case the swatch is drawn gray and the bind carries on.
                    val hex = item.hex.removePrefix("#")
                    val digits = if (hex.startsWith("0x", ignoreCase = true)) hex.drop(2) else hex
                    val color = try {
                        Color.parseColor("#$digits")
                    } catch (e: IllegalArgumentException) {
                        Color.GRAY
                    }
                    setColor(color)
                }
                (binding.root as LinearLayout).setOnClickListener(
                    ColorClickListener(item, holder.adapter, position)
                )
            }
            4 -> {
                val holder = holder as ItemHolder
                // Award rows come from payload, the list given to the constructor, not from extra.
                val dto = (payload as List<LuckyDrawAwardDto>)[position]
                val binding = holder.binding
                val fragment = extra as AwardHistoryFragment

                // A no-prize award always shows the fixed string. Any other award shows its label,
                // or a fallback string when the label is null.
                binding.labelText.text = if (dto.isNoPrize)
                    fragment.getString(2132017450)
                else
                    dto.label ?: fragment.getString(2132017453)

                // The checks run in order, so no-prize takes precedence over points and voucher.
                // Points use a format string with pointsValue, or 0 when it is null. A voucher
                // shows its code, then prizeType, then empty text. Any other award shows prizeType
                // with its first character in title case.
                val prizeLabel = when {
                    dto.isNoPrize -> fragment.getString(2132017439)
                    dto.isPoints -> fragment.getString(2132017447, dto.pointsValue ?: 0)
                    dto.isVoucher -> dto.voucherCode ?: dto.prizeType ?: ""
                    else -> dto.prizeType?.replaceFirstChar { it.titlecase() } ?: ""
                }
                val statusLabel = FulfillmentText.fulfillmentLabel(fragment.requireContext(), dto)
                // Blank parts are removed before joining: "X" with "" gives "X" with no stray
                // separator, and two blanks give empty text.
                binding.valueText.text = listOf(prizeLabel, statusLabel)
                    .filter { it.isNotBlank() }
                    .joinToString(" • ")
                // A click hands the bound award and the fragment held in extra to ClickDispatcher 7.
                binding.root.setOnClickListener(ClickDispatcher(dto, 7, fragment))
            }
            5 -> {
                val holder = holder as ProductHolder
                val item = (extra as ArrayList<ProductListItem>)[position]
                val binding = holder.binding
                (binding.firstView as TextView).text = item.name
                (binding.secondView as TextView).text = item.specs
                p5_2.c(binding.fifthView as ImageView, item.imageUrl, 0, false, false, 0, 0, null, 510)
                binding.thirdView.isVisible = item.isNew
                // holder.adapter is this adapter, passed in when onCreateViewHolder built the
                // ProductHolder. So payload here is the lambda from the type 5 constructor.
                val adapter = holder.adapter
                binding.root.setOnClickListener(ClickDispatcher(adapter, 11, item))
            }
            6 -> {
                val holder = holder as ColorHolder
                val item = (extra as ArrayList<CategoryResponse>)[position]
                val binding = holder.binding
                (binding.titleView as TextView).text = item.name
                p5_2.c(binding.iconView as ImageView, item.displayIconUrl, 0, false, false, 0, 0, null, 510)
                val root = binding.root as LinearLayout
                val context = root.context
                val titleView = binding.titleView as TextView
                val background = binding.statusView as LinearLayout
                // Both states set the background and the text color, so a reused row never keeps
                // the selected look. Selection comes only from item.isSelected; this branch never
                // changes it.
                if (item.isSelected) {
                    background.background = context.getDrawable(2131230940)
                    titleView.setTextColor(context.getColor(2131100474))
                } else {
                    background.background = context.getDrawable(2131230939)
                    titleView.setTextColor(context.getColor(2131100507))
                }
                val adapter = holder.adapter
                // ClickDispatcher 12 ignores a tap on the category already selected.
                root.setOnClickListener(ClickDispatcher(item, 12, adapter))
            }
            8 -> {
                val holder = holder as ProductHolder
                val item = (extra as ArrayList<ProductListItem>)[position]
                val binding = holder.binding
                (binding.firstView as TextView).text = item.name
                (binding.secondView as TextView).text = item.specs
                p5_2.c(binding.fifthView as ImageView, item.imageUrl, 0, false, false, 0, 0, null, 510)
                binding.thirdView.isVisible = item.isNew
                // Type 8 reports product taps through the ProductsFragmentCallbacks in payload,
                // whereas type 5 passes them to a plain lambda.
                val adapter = holder.adapter
                binding.root.setOnClickListener(ClickDispatcher(adapter, 13, item))
            }
            else -> {
                val holder = holder as BannerHolder
                val item = (extra as ArrayList<ProductPromoBanner>)[position]
                val binding = holder.binding
                p5_2.c(binding.iconView, item.imageUrl, 0, false, false, 0, 0, null, 510)
                val adapter = holder.adapter
                // The tapped banner is passed to the host, unlike the type 3 banners, whose click
                // carries no item.
                binding.cardView.setOnClickListener {
                    (adapter.payload as PromoBannerHost).onBannerClick(item)
                }
            }
        }
    }

    /**
     * The viewType parameter is never read. The layout and holder class come from this.viewType,
     * so all rows of one adapter share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Type 0 checks for no child views; ItemViewHolder receives the raw inflated view.
                val view = LayoutInflater.from(parent.context).inflate(2131558497, parent, false)
                ItemViewHolder(view)
            }
            4 -> {
                val fragment = extra as AwardHistoryFragment
                // Inflates with the fragment's layoutInflater rather than one taken from the
                // parent's context.
                val view = fragment.layoutInflater.inflate(2131558505, parent, false)
                var missingId = 2131362740
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362740)
                if (firstText != null) {
                    missingId = 2131362764
                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362764)
                    if (secondText != null) {
                        val layout = view as LinearLayout
                        // Award rows need only two text views; if either is missing, this branch
                        // throws like the others.
                        val binding = StatusRowBinding(layout, firstText, secondText, 0)
                        return ItemHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558516, parent, false)
                var missingId = 2131362684
                val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362684)
                if (titleView != null) {
                    missingId = 2131362861
                    val frameView = ViewBindings.findChildViewById<View>(view, 2131362861)
                    if (frameView != null) {
                        missingId = 2131362862
                        val swatchView = ViewBindings.findChildViewById<View>(view, 2131362862)
                        if (swatchView != null) {
                            val layout = view as LinearLayout
                            val binding = OptionRowBinding(layout, titleView, frameView, swatchView, 2)
                            return ColorHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558514, parent, false)
                var missingId = 2131362232
                val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362232)
                if (iconView != null) {
                    missingId = 2131362742
                    val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362742)
                    if (firstText != null) {
                        missingId = 2131362769
                        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362769)
                        if (secondText != null) {
                            missingId = 2131362772
                            val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362772)
                            if (thirdText != null) {
                                val layout = view as LinearLayout
                                val binding = FourViewRowBinding(layout, iconView, firstText, secondText, thirdText, 3)
                                // The product, category, color and banner holders all get this
                                // adapter, so their click code can reach payload through
                                // holder.adapter.
                                return ProductHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558515, parent, false)
                // The root is cast before any lookup, so a wrong root type fails before a missing
                // child can be reported.
                val layout = view as LinearLayout
                var missingId = 2131362202
                val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362202)
                if (iconView != null) {
                    missingId = 2131362681
                    val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362681)
                    if (titleView != null) {
                        val binding = OptionRowBinding(layout, titleView, layout, iconView, 1)
                        return ColorHolder(this, binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            8 -> {
                // Uses the same child IDs and checks as type 5 but a different layout, and builds
                // a ProductHolder.
                val view = LayoutInflater.from(parent.context).inflate(2131558520, parent, false)
                var missingId = 2131362232
                val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362232)
                if (iconView != null) {
                    missingId = 2131362742
                    val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362742)
                    if (firstText != null) {
                        missingId = 2131362769
                        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362769)
                        if (secondText != null) {
                            missingId = 2131362772
                            val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362772)
                            if (thirdText != null) {
                                val layout = view as LinearLayout
                                val binding = FourViewRowBinding(layout, iconView, firstText, secondText, thirdText, 4)
                                return ProductHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Works like type 3 (one image inside a MaterialCardView) but with its own layout,
                // and BannerHolder also gets this adapter.
                val view = LayoutInflater.from(parent.context).inflate(2131558521, parent, false)
                val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362200)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362200)
                    )
                val cardView = view as MaterialCardView
                val binding = CardIconBinding(cardView, iconView, 1)
                cardView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                BannerHolder(this, binding)
            }
        }
    }

    /**
     * Copies the given elements into the list held in extra, then redraws every row through
     * notifyDataSetChanged. Only types whose extra is a list (1–3 and 5–9) fit this. Element types
     * are not checked here, so a wrong type fails later at the cast in onBindViewHolder. Passing
     * the adapter's own list empties it, because clear() runs before addAll.
     */
    fun setEvents(events: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val list = extra as ArrayList<Any?>
        list.clear()
        list.addAll(events)
        notifyDataSetChanged()
    }
}
