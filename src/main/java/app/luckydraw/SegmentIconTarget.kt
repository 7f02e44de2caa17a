/*
 * Glide target that loads a 400x400 bitmap and attaches it to the wheel segment whose id matches
 * labelId, ignoring case. The updated list is assigned back to the wheel view, and failed or
 * cleared loads leave the segments as they were.
 */
package app.luckydraw

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SegmentIconTarget(
    private val fragment: LuckyDrawDialogFragment,
    private val labelId: String?,
) : CustomTarget<Bitmap>(400, 400) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A result that arrives after the fragment is detached is dropped, because the binding can
        // no longer be used.
        if (!fragment.isAdded) return

        val wheelView = fragment.binding.wheelView
        if (labelId.isNullOrBlank()) return

        // Every segment whose id matches gets the bitmap; all other segments are kept unchanged.
        val updated = wheelView.segments.map { segment ->
            if (segment.id.equals(labelId, ignoreCase = true)) {
                segment.copy(
                    id = segment.id,
                    title = segment.title,
                    subtitle = segment.subtitle,
                    backgroundColor = segment.backgroundColor,
                    textColor = segment.textColor,
                    showBolt = segment.showBolt,
                    iconUrl = segment.iconUrl,
                    iconBitmap = resource
                )
            } else {
                segment
            }
        }

        // The whole list is reassigned instead of edited in place, so the wheel receives the new
        // segment list through its setter.
        wheelView.segments = updated
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onLoadCleared(placeholder: Drawable?) {}
}
