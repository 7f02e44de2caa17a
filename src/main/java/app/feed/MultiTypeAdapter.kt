/*
 * Builds and fills list rows for one of seven row kinds, fixed by the viewType given to the
 * constructor. f inflates that kind's layout and looks up each required child view in a set order.
 * It wraps the views in a binding and a view holder, and throws if any child is absent. e then
 * casts the holder, and the value returned by getItem(position), to that same kind's classes and copies
 * item fields into the views. The two methods rely on the same viewType, because e casts the
 * holder that f built. The diff callback given to the constructor goes straight to the superclass.
 */
package app.feed

import androidx.camera.camera2.internal.m0_2
import androidx.recyclerview.widget.ListAdapter as M_2
import androidx.recyclerview.widget.DiffUtil.ItemCallback as e_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as x0_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import app.community.model.CommunityCommentItem
import app.device.model.OtherRegisteredDeviceItem
import androidx.viewbinding.ViewBindings
import app.events.adapter.EventCommentViewHolder
import app.events.ui.EventCommentItem
import app.listing.ItemViewHolder
import app.model.ProductReviewItem
import app.review.ui.ReviewViewHolder
import app.rewards.model.RewardEntry
import app.rewards.model.RewardHistoryItem
import app.rewards.ui.RewardEntryViewHolder
import app.rewards.ui.RewardHistoryViewHolder
import app.ui.binding.FourViewRowBinding
import app.ui.binding.ItemRowBinding
import app.ui.binding.ThreeTextRowBinding
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.google.android.material.imageview.ShapeableImageView
import ixvifen.IxviFenBenefitRow
import ixvifen.ui.TierBenefitViewHolder
import com.valtanix.myrealme.R

/**
 * The numbering here is the adapter's own: 0 community comment, 1 device, 2 event comment, 3
 * review, 4 tier benefit, 5 reward entry, anything else reward history. It is separate from
 * MultiTypeDiffCallback's table, so the callback passed in must be built with the number for the
 * same item class.
 */
class MultiTypeAdapter(
    diffCallback: e_2<Any>,
    val viewType: Int
) : M_2<Any, x0_2>(diffCallback) {

    /**
     * The no-argument form pairs callback kind 0 with adapter kind 0. In both tables 0 means
     * CommunityCommentItem, so the callback's casts agree with the items e expects.
     */
    constructor() : this(MultiTypeDiffCallback(0), 0)

    /**
     * The branch is picked by the property this.viewType and not by the viewType argument, so
     * every holder an instance creates has the same layout and class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): x0_2 {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558494, parent, false)
                // missingId always holds the ID being looked up at that moment, so the first null
                // lookup leaves its own ID behind. For example, if the avatar is found but the
                // initials view is not, control falls out of the nested ifs and the message names
                // the second ID.
                var missingId = 2131362203
                val avatarView = ViewBindings.findChildViewById(view, 2131362203) as ShapeableImageView?
                if (avatarView != null) {
                    missingId = 2131362676
                    val initialsView = ViewBindings.findChildViewById(view, 2131362676) as TextView?
                    if (initialsView != null) {
                        missingId = 2131362685
                        val nameView = ViewBindings.findChildViewById(view, 2131362685) as TextView?
                        if (nameView != null) {
                            missingId = 2131362686
                            val textView = ViewBindings.findChildViewById(view, 2131362686) as TextView?
                            if (textView != null) {
                                missingId = 2131362687
                                val timeView = ViewBindings.findChildViewById(view, 2131362687) as TextView?
                                if (timeView != null) {
                                    // The root is cast to LinearLayout, so a layout whose root is
                                    // another view type throws ClassCastException here, before any
                                    // binding is returned.
                                    return CommunityCommentViewHolder(
                                        m0_2(view as LinearLayout, avatarView, initialsView, nameView, textView, timeView, 1)
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the numeric ID
                // into its resource name for the message, and it throws
                // Resources.NotFoundException if the ID has no entry.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558508, parent, false)
                var missingId = 2131362207
                val iconView = ViewBindings.findChildViewById(view, 2131362207) as ImageView?
                if (iconView != null) {
                    missingId = 2131362704
                    val titleView = ViewBindings.findChildViewById(view, 2131362704) as TextView?
                    if (titleView != null) {
                        missingId = 2131362706
                        val subtitleView = ViewBindings.findChildViewById(view, 2131362706) as TextView?
                        if (subtitleView != null) {
                            // Device rows need the icon, the title and the subtitle view, checked
                            // in that order.
                            return ItemViewHolder(
                                ItemRowBinding(view as LinearLayout, iconView, titleView, subtitleView, 1)
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558501, parent, false)
                var missingId = 2131362203
                val avatarView = ViewBindings.findChildViewById(view, 2131362203) as ShapeableImageView?
                if (avatarView != null) {
                    missingId = 2131362685
                    val nameView = ViewBindings.findChildViewById(view, 2131362685) as TextView?
                    if (nameView != null) {
                        missingId = 2131362686
                        val textView = ViewBindings.findChildViewById(view, 2131362686) as TextView?
                        if (textView != null) {
                            missingId = 2131362687
                            val timeView = ViewBindings.findChildViewById(view, 2131362687) as TextView?
                            if (timeView != null) {
                                return EventCommentViewHolder(
                                    FourViewRowBinding(view as LinearLayout, avatarView, nameView, textView, timeView, 0)
                                )
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558522, parent, false)
                var missingId = 2131362235
                val profileView = ViewBindings.findChildViewById(view, 2131362235) as ImageView?
                if (profileView != null) {
                    missingId = 2131362472
                    val ratingBar = ViewBindings.findChildViewById(view, 2131362472) as RatingBar?
                    if (ratingBar != null) {
                        missingId = 2131362787
                        val nameView = ViewBindings.findChildViewById(view, 2131362787) as TextView?
                        if (nameView != null) {
                            missingId = 2131362788
                            val reviewView = ViewBindings.findChildViewById(view, 2131362788) as TextView?
                            if (reviewView != null) {
                                missingId = 2131362790
                                val dateView = ViewBindings.findChildViewById(view, 2131362790) as TextView?
                                if (dateView != null) {
                                    return ReviewViewHolder(
                                        m0_2(view as LinearLayout, profileView, ratingBar, nameView, reviewView, dateView, 4)
                                    )
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Tier rows require three image views followed by one text view.
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558528, parent, false)
                var missingId = 2131362214
                val firstIcon = ViewBindings.findChildViewById(view, 2131362214) as ImageView?
                if (firstIcon != null) {
                    missingId = 2131362226
                    val secondIcon = ViewBindings.findChildViewById(view, 2131362226) as ImageView?
                    if (secondIcon != null) {
                        missingId = 2131362238
                        val thirdIcon = ViewBindings.findChildViewById(view, 2131362238) as ImageView?
                        if (thirdIcon != null) {
                            missingId = 2131362679
                            val featureView = ViewBindings.findChildViewById(view, 2131362679) as TextView?
                            if (featureView != null) {
                                return TierBenefitViewHolder(
                                    FourViewRowBinding(view as LinearLayout, firstIcon, secondIcon, thirdIcon, featureView)
                                )
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Reward entry rows require three text views, checked in order.
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558500, parent, false)
                var missingId = 2131362815
                val firstText = ViewBindings.findChildViewById(view, 2131362815) as TextView?
                if (firstText != null) {
                    missingId = 2131362816
                    val secondText = ViewBindings.findChildViewById(view, 2131362816) as TextView?
                    if (secondText != null) {
                        missingId = 2131362817
                        val thirdText = ViewBindings.findChildViewById(view, 2131362817) as TextView?
                        if (thirdText != null) {
                            return RewardEntryViewHolder(
                                ThreeTextRowBinding(view as LinearLayout, firstText, secondText, thirdText, 0)
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> RewardHistoryViewHolder(
                FourViewRowBinding.bind(LayoutInflater.from(parent.context).inflate(2131558525, parent, false))
            )
        }
    }

    /**
     * Fills the holder at position for the adapter's fixed kind. The holder cast succeeds only for
     * holders built by f of an instance with the same viewType, and the item cast throws if the
     * list holds another class.
     */
    override fun onBindViewHolder(holder: x0_2, position: Int) {
        when (viewType) {
            0 -> {
                val vm = holder as CommunityCommentViewHolder
                val item = getItem(position) as CommunityCommentItem
                with(vm.binding) {
                    val profileAuthorName = item.authorName
                    (W as TextView).text = profileAuthorName
                    (X as TextView).text = item.text
                    (Y as TextView).text = item.timeLabel

                    // A null or whitespace-only avatar becomes an empty string, which selects the
                    // initials path below.
                    val profileAuthorAvatar = item.authorAvatar?.trim().orEmpty()
                    val hasProfileAvatar = profileAuthorAvatar.isNotBlank()
                    val tvInitials = V as TextView
                    val ivAuthor = U as ShapeableImageView
                    // Exactly one of the image and the initials view is shown. Both visibilities
                    // are set on every bind because a recycled holder keeps whatever the previous
                    // item left.
                    if (hasProfileAvatar) {
                        ivAuthor.visibility = View.VISIBLE
                        tvInitials.visibility = View.GONE
                        p5_2.c(ivAuthor, profileAuthorAvatar, R.drawable.ic_person, false, false, 0, 0, null, 472)
                    } else {
                        ivAuthor.visibility = View.GONE
                        tvInitials.visibility = View.VISIBLE
                        // Splitting on runs of whitespace and dropping blanks means repeated or
                        // edge spaces never yield empty words.
                        val parts = profileAuthorName.trim().split("\\s+".toRegex()).filter { it.isNotBlank() }
                        // Examples: a blank name gives ?, red gives RE (the first two letters),
                        // and red fox gives RF (the first letters of the first and last words).
                        val initials = when {
                            parts.isEmpty() -> "?"
                            parts.size == 1 -> parts[0].take(2).uppercase()
                            else -> (parts.first().first().toString() + parts.last().first().toString()).uppercase()
                        }
                        tvInitials.text = initials
                    }
                }
            }
            1 -> {
                val vm = holder as ItemViewHolder
                val item = getItem(position) as OtherRegisteredDeviceItem
                with(vm.binding) {
                    iconView.setImageResource(item.imageRes)
                    titleText.setText(item.deviceModel)
                    val profileStatus = item.status
                    // A blank status is shown as it is. Otherwise underscores become spaces and
                    // each word is lowercased and then capitalised, so NOT_VERIFIED shows as Not
                    // Verified.
                    val normalizedStatus = if (profileStatus.isBlank()) {
                        profileStatus
                    } else {
                        profileStatus.replace('_', ' ')
                            .split(' ')
                            .filter { it.isNotBlank() }
                            .joinToString(" ", transform = { word ->
                                word.lowercase().replaceFirstChar { it.titlecase() }
                            })
                    }
                    subtitleText.setText(normalizedStatus)
                    subtitleText.setTextColor(
                        rootLayout.context.getColor(
                            if (profileStatus.equals("verified", ignoreCase = true)) {
                                R.color.green
                            } else {
                                R.color.orange
                            }
                        )
                    )
                }
            }
            2 -> {
                val vm = holder as EventCommentViewHolder
                val item = getItem(position) as EventCommentItem
                with(vm.binding) {
                    val profileAuthorName = item.authorName
                    (firstView as TextView).text = profileAuthorName
                    (secondView as TextView).text = item.text
                    (thirdView as TextView).text = item.timeAgo
                    p5_2.b(fifthView as ShapeableImageView, item.authorAvatar, null, R.drawable.ic_profile, 2)
                }
            }
            3 -> {
                val vm = holder as ReviewViewHolder
                val item = getItem(position) as ProductReviewItem
                with(vm.binding) {
                    p5_2.b(U as ImageView, null, null, 0, 6)
                    val profileAuthorName = item.userName
                    (W as TextView).text = profileAuthorName
                    val tvReview = X as TextView
                    val profileAuthorAvatar = item.comment
                    tvReview.text = profileAuthorAvatar
                    // A blank comment or date hides its view, and a rating of 0 or less hides the
                    // bar, so missing fields take no space. Each visibility is set both ways
                    // because holders are reused.
                    tvReview.visibility = if (profileAuthorAvatar.isNotBlank()) View.VISIBLE else View.GONE
                    val tvDate = Y as TextView
                    tvDate.text = item.createdAtLabel
                    tvDate.visibility = if (item.createdAtLabel.isNotBlank()) View.VISIBLE else View.GONE
                    val rating = item.rating
                    val ratingBar = V as RatingBar
                    // The rating is converted to Float, the type the bar's rating property takes.
                    ratingBar.rating = rating.toFloat()
                    ratingBar.visibility = if (rating > 0) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                val vm = holder as TierBenefitViewHolder
                val item = getItem(position) as IxviFenBenefitRow
                with(vm.binding) {
                    (firstView as TextView).text = item.title
                    val tvGoldCheck = thirdView as ImageView
                    val tvSilverCheck = fifthView as ImageView
                    val tvPlatinumCheck = secondView as ImageView
                    // Each tier shows check_mark when its flag is true and cancel otherwise. The
                    // three icons are set independently, so any mix of tiers can show.
                    tvGoldCheck.setImageResource(if (item.gold) R.drawable.check_mark else R.drawable.cancel)
                    tvSilverCheck.setImageResource(if (item.silver) R.drawable.check_mark else R.drawable.cancel)
                    tvPlatinumCheck.setImageResource(if (item.platinum) R.drawable.check_mark else R.drawable.cancel)
                }
            }
            5 -> {
                val vm = holder as RewardEntryViewHolder
                val item = getItem(position) as RewardEntry
                // The points line is built from the reward_entry_points string resource with
                // amount as its format argument. The third text view is always hidden for entries.
                with(vm.binding) {
                    (fourthView as TextView).text = item.label
                    (thirdView as TextView).visibility = View.GONE
                    (secondView as TextView).text =
                        (firstView as LinearLayout).context.getString(R.string.reward_entry_points, item.points)
                }
            }
            else -> {
                // Every viewType other than 0 to 5 lands here, the same fallback as in f, which
                // builds a RewardHistoryViewHolder for those numbers.
                val vm = holder as RewardHistoryViewHolder
                val item = getItem(position) as RewardHistoryItem
                with(vm.binding) {
                    (fifthView as TextView).text = item.title
                    (secondView as TextView).text = item.date
                    val tvStatus = thirdView as TextView
                    tvStatus.text = item.points
                    val tvPoint = firstView as TextView
                    tvPoint.text = item.status
                    // The match on Earning is exact and case-sensitive, so earning or any other
                    // type gives red.
                    val isEarning = item.status == "Earning"
                    val color = if (isEarning) {
                        R.color.teal
                    } else {
                        R.color.red
                    }
                    // Only the text showing points is colored. The color is resolved through the
                    // context of the LinearLayout taken from the binding.
                    tvStatus.setTextColor((fourthView as LinearLayout).context.getColor(color))
                }
            }
        }
    }
}
