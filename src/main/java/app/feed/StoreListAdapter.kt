/*
 * Shows community post rows in a RecyclerView, with an optional footer row after them. Post data
 * comes from ListAdapter's currentList. showFooter adds one extra position past its end, and that
 * position has no item behind it. onCreateViewHolder builds either a post holder, after checking
 * each required child view, or a footer holder. onBindViewHolder fills post rows from
 * CommunityPostItem and attaches click listeners. Nothing here notifies RecyclerView when
 * showFooter changes, so a change only appears after the caller triggers a notify or a list
 * update.
 */
package app.feed

import app.ui.binding.ItemCardBinding as ItemPostBinding
import app.auth.listeners.onPhotoLoaded
import app.community.CommunityActions
import app.community.CommentsMenuHandler as CommunityPostActions
import app.util.Flow
import app.community.model.CommunityPostItem
import app.views.ViewFinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.google.android.material.imageview.ShapeableImageView

/**
 * The four constructor callbacks are passed unchanged to every PostViewHolder; the adapter itself
 * never calls them.
 */
class StoreListAdapter(
    val onMapClick: CommunityActions,
    val onPhoneClick: CommunityActions,
    val onFavoriteClick: CommunityPostActions,
    val onLinkClick: CommunityActions
) : ListAdapter<Any, RecyclerView.ViewHolder>(MultiTypeDiffCallback(1)) {

    /**
     * When true, the item count is currentList.size plus one and the last position is the footer;
     * it starts false, so a new adapter shows only posts.
     */
    var showFooter = false

    // Run by the caller after it changes showFooter, so the rows are laid out again with or
    // without the footer.
    fun refreshFooter() = notifyDataSetChanged()

    // The footer row is appended after the list items while it is shown.
    override fun getItemCount(): Int {
        return currentList.size + (if (showFooter) 1 else 0)
    }

    /**
     * Only the position equal to currentList.size is type 1. Example: with 5 posts and the footer
     * shown, position 5 returns 1 and positions 0–4 return 0. With showFooter false, every
     * position returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showFooter && position == currentList.size) 1 else 0
    }

    /**
     * Any view type other than 1 builds a post row; type 1 skips to the footer inflation at the
     * end.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != 1) {
            // attachToRoot is false because RecyclerView adds the returned row to its parent
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(2131558495, parent, false)
            // missingId is moved forward just before each lookup, so when a lookup returns null it
            // still holds that first absent ID for the exception below. Example: if the first two
            // lookups succeed and the third fails, the message names the third ID.
            var missingId = 2131361934
            val titleText: TextView? = ViewFinder.findChildView(view, 2131361934)
            if (titleText != null) {
                missingId = 2131361951
                val subtitleText: TextView? = ViewFinder.findChildView(view, 2131361951)
                if (subtitleText != null) {
                    missingId = 2131362018
                    // This child must exist but is not kept in the binding; the check at the
                    // second presence-only lookup works the same way.
                    if (ViewFinder.findChildView<TextView>(view, 2131362018) != null) {
                        missingId = 2131362199
                        val imageView: ShapeableImageView? = ViewFinder.findChildView(view, 2131362199)
                        if (imageView != null) {
                            missingId = 2131362218
                            val badgeView: ImageView? = ViewFinder.findChildView(view, 2131362218)
                            if (badgeView != null) {
                                missingId = 2131362222
                                val actionButton: ImageButton? = ViewFinder.findChildView(view, 2131362222)
                                if (actionButton != null) {
                                    missingId = 2131362229
                                    val thumbnailView: ShapeableImageView? = ViewFinder.findChildView(view, 2131362229)
                                    if (thumbnailView != null) {
                                        missingId = 2131362320
                                        val overlayLayout: FrameLayout? = ViewFinder.findChildView(view, 2131362320)
                                        if (overlayLayout != null) {
                                            missingId = 2131362419
                                            val infoLayout: LinearLayout? = ViewFinder.findChildView(view, 2131362419)
                                            if (infoLayout != null) {
                                                // A root of any other type fails this cast with
                                                // ClassCastException instead of the missing-view
                                                // message.
                                                val rootLayout = view as LinearLayout
                                                missingId = 2131362655
                                                if (ViewFinder.findChildView<TextView>(view, 2131362655) != null) {
                                                    missingId = 2131362677
                                                    val labelText: TextView? = ViewFinder.findChildView(view, 2131362677)
                                                    if (labelText != null) {
                                                        missingId = 2131362688
                                                        val valueText: TextView? = ViewFinder.findChildView(view, 2131362688)
                                                        if (valueText != null) {
                                                            missingId = 2131362736
                                                            val detailText: TextView? = ViewFinder.findChildView(view, 2131362736)
                                                            if (detailText != null) {
                                                                missingId = 2131362761
                                                                val dateText: TextView? = ViewFinder.findChildView(view, 2131362761)
                                                                if (dateText != null) {
                                                                    missingId = 2131362834
                                                                    val priceText: TextView? = ViewFinder.findChildView(view, 2131362834)
                                                                    if (priceText != null) {
                                                                        // Reached only after all fifteen lookups succeed, so
                                                                        // every view handed to the binding is non-null.
                                                                        val binding = ItemPostBinding(
                                                                            rootLayout, titleText, subtitleText, imageView,
                                                                            badgeView, actionButton, thumbnailView, overlayLayout,
                                                                            infoLayout, labelText, valueText, detailText,
                                                                            dateText, priceText
                                                                        )
                                                                        return PostViewHolder(binding, onMapClick, onPhoneClick, onFavoriteClick, onLinkClick)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the numeric ID into
            // a readable resource name for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The footer uses its own inflated binding, and its root must be a LinearLayout for
        // FooterViewHolder.
        val binding = Flow.inflate(LayoutInflater.from(parent.context), parent)
        return FooterViewHolder(binding.root as LinearLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PostViewHolder) {
            // Every non-footer position is assumed to hold a CommunityPostItem; any other item
            // type throws ClassCastException here.
            val item = getItem(position) as CommunityPostItem
            val binding = holder.binding
            binding.labelText.text = item.authorName
            binding.priceText.text = item.topicName
            // A blank topic or content hides its view with GONE, which also frees its space. The
            // explicit VISIBLE case restores a view that a reused holder had hidden.
            binding.priceText.visibility = if (item.topicName.isNotBlank()) View.VISIBLE else View.GONE
            binding.dateText.text = item.content
            binding.dateText.visibility = if (item.content.isNotBlank()) View.VISIBLE else View.GONE
            val ctx = binding.rootLayout.context
            // The counts are passed as format arguments to string resources, so the wording around
            // each number comes from resources.
            binding.detailText.text = ctx.getString(2132017270, item.likesCount)
            binding.valueText.text = ctx.getString(2132017267, item.commentsCount)
            binding.badgeView.setImageResource(if (item.isLiked) 2131231084 else 2131231085)
            // A GONE button receives no taps, so its click listener below only matters when
            // deletion is allowed.
            binding.actionButton.visibility = if (item.canDelete) View.VISIBLE else View.GONE

            p5_2.c(binding.imageView, item.authorAvatar, 2131231111, false, false, 0, 0, null, 508)

            // isNullOrBlank counts null, empty and whitespace-only URLs all as no image.
            val noImage = item.imageUrl.isNullOrBlank()
            binding.overlayLayout.visibility = if (noImage) View.GONE else View.VISIBLE
            // Clearing both listeners stops a reused row from keeping handlers, and the item they
            // captured, from an earlier item that had an image.
            if (noImage) {
                binding.thumbnailView.setOnClickListener(null)
                binding.overlayLayout.setOnClickListener(null)
            } else {
                binding.infoLayout.visibility = View.VISIBLE
                val callback = { holder.onPhotoLoaded(true) }
                p5_2.c(binding.thumbnailView, item.imageUrl, 0, false, false, 0, 0, callback, 254)
                // Each listener captures the holder and this exact item, which is why listeners
                // are recreated on every bind and not once in onCreateViewHolder.
                binding.thumbnailView.setOnClickListener(ItemClickListener(holder, item, 0))
                binding.overlayLayout.setOnClickListener(ItemClickListener(holder, item, 1))
            }

            binding.subtitleText.setOnClickListener(ItemClickListener(holder, item, 2))
            binding.titleText.setOnClickListener(ItemClickListener(holder, item, 3))
            binding.actionButton.setOnClickListener(ItemClickListener(holder, item, 4))
        } else if (holder is FooterViewHolder) { }
    }
}
