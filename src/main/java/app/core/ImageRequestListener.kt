/*
 * Forwards image-load results to an optional callback, passing true when the drawable is ready and
 * false when loading fails; a null callback makes both no-ops.
 */
package app.core

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target

class ImageRequestListener(
    val callback: ((Boolean) -> Unit)?
) : ImageLoadListener<Drawable> {
    override fun onResourceReady(result: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        callback?.invoke(true)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        callback?.invoke(false)
        return false
    }
}
