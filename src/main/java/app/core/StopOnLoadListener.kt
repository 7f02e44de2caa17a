/*
 * Stops a shimmer animation once an image load ends, whether it succeeded or failed, and then
 * reports the outcome to an optional callback, true on success and false on failure.
 */
package app.core

import android.graphics.drawable.Drawable
import handler.LocationHandler
import image.ImageLoadListener
import target.ImageTarget

class StopOnLoadListener(
    val animatable: ShimmerDrawable,
    val callback: LocationHandler?
) : ImageLoadListener<Drawable> {

    override fun onResourceReady(result: Drawable, dataSource: Int, model: Any) {
        // The shimmer is stopped before the callback runs, so the callback always sees it already
        // stopped.
        animatable.stop()
        callback?.invoke(true)
    }

    override fun onLoadFailed(target: ImageTarget<*>) {
        // Stop the shimmer on failure too
        animatable.stop()
        callback?.invoke(false)
    }
}
