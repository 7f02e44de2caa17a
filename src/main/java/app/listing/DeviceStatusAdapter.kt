/*
 * Shows DeviceHealthMetric items as cards. onCreateViewHolder inflates the card layout, looks up
 * its six child views and packs them into a GenericBinding held by LinearItemViewHolder.
 * onBindViewHolder then fills that
 * binding from the metric at the given position. Items come through the diff callback passed to
 * the constructor, and each must be a DeviceHealthMetric.
 */
package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter as M_2
import androidx.recyclerview.widget.DiffUtil.ItemCallback as e_2
import androidx.recyclerview.widget.RecyclerView.LayoutParams as j0_2
import app.device.model.DeviceHealthMetric
import app.ui.binding.GenericBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicator

/** Adapter for the device-status cards; a positive [itemWidth] fixes each card's width. */
class DeviceStatusAdapter(detailDiff: e_2<Any>) :
    M_2<Any, LinearItemViewHolder>(detailDiff) {

    /**
     * Zero or less leaves the inflated layout's own width in place.
     */
    var itemWidth = 0

    override fun onBindViewHolder(linearItemViewHolder: LinearItemViewHolder, i: Int) {
        linearItemViewHolder.binding.apply {
            val root = rootView as LinearLayout
            if (itemWidth > 0) {
                // Params are only replaced here, never reset, so a recycled card keeps a width set
                // earlier even if itemWidth later drops to 0.
                root.layoutParams = j0_2(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val context = root.context
            // The cast throws ClassCastException if the item at i is not a DeviceHealthMetric.
            val metric = getItem(i) as DeviceHealthMetric

            viewF.text = metric.title
            viewC.text = metric.centerValue
            viewD.text = metric.subtitlePrimary
            viewE.apply {
                text = metric.subtitleSecondary
                // A blank secondary subtitle, such as "  ", hides the view with GONE so it takes
                // no space.
                visibility = if (metric.subtitleSecondary.isBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }.also { _ ->
                val subtitlePrimaryColor = if (metric.isNotAvailable) {
                    context.getColor(2131100508)
                } else {
                    context.getColor(metric.subtitlePrimaryColorRes)
                }
                viewD.setTextColor(subtitlePrimaryColor)
                viewC.setTextColor(
                    if (metric.isNotAvailable) {
                        context.getColor(2131100508)
                    } else {
                        context.getColor(2131100507)
                    }
                )
            }

            viewA.setImageResource(metric.iconRes)
            viewA.setColorFilter(context.getColor(metric.indicatorColorRes))
            viewB.setIndicatorColor(context.getColor(metric.indicatorColorRes))
            viewB.setTrackColor(context.getColor(metric.trackColorRes))
            // An unavailable metric shows an empty ring; false sets the progress without
            // animation.
            viewB.setProgressCompat(if (metric.isNotAvailable) 0 else metric.progress, false)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LinearItemViewHolder {
        // Because attachToRoot is false, inflate returns the card itself rather than the parent.
        val root = LayoutInflater.from(viewGroup.context).inflate(2131558499, viewGroup, false)

        // ID of the first child view that could not be found.
        var missingId = 2131362215
        // Each lookup first sets missingId to the id it seeks, so the thrown message names the
        // first absent view; if the image is found but the indicator is not, missingId is
        // 2131362450.
        val imageView = ViewBindings.findChildViewById(root, 2131362215) as ImageView?
        if (imageView != null) {
            missingId = 2131362450
            val indicator = ViewBindings.findChildViewById(root, 2131362450) as CircularProgressIndicator?
            if (indicator != null) {
                missingId = 2131362729
                val centerText = ViewBindings.findChildViewById(root, 2131362729) as TextView?
                if (centerText != null) {
                    missingId = 2131362730
                    val primaryText = ViewBindings.findChildViewById(root, 2131362730) as TextView?
                    if (primaryText != null) {
                        missingId = 2131362731
                        val secondaryText = ViewBindings.findChildViewById(root, 2131362731) as TextView?
                        if (secondaryText != null) {
                            missingId = 2131362732
                            val titleText = ViewBindings.findChildViewById(root, 2131362732) as TextView?
                            if (titleText != null) {
                                // The holder is returned only when all six views exist.
                                return LinearItemViewHolder(
                                    GenericBinding().apply {
                                        rootView = root as LinearLayout
                                        viewA = imageView
                                        viewB = indicator
                                        viewC = centerText
                                        viewD = primaryText
                                        viewE = secondaryText
                                        viewF = titleText
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message carries the resource name rather than
        // the number.
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
        )
    }
}
