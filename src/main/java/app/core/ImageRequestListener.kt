/*
 * Forwards image-load results to an optional callback, passing true when the drawable is ready and
 * false when loading fails; a null callback makes both no-ops.
 */
package app.core

import android.graphics.drawable.Drawable
import handler.LocationHandler
import image.ImageLoadListener
import target.ImageTarget

class ImageRequestListener(
    val callback: LocationHandler?
) : ImageLoadListener<Drawable> {
    override fun onResourceReady(result: Drawable, dataSource: Int, model: Any) {
        callback?.invoke(true)
    }

    override fun onLoadFailed(target: ImageTarget<*>) {
        callback?.invoke(false)
    }
}
