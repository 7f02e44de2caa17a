/*
 * Stops a shimmer animation once an image load ends, whether it succeeded or failed, and then
 * reports the outcome to an optional callback, true on success and false on failure.
 */
package app.core

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target

class StopOnLoadListener(
    val animatable: ShimmerDrawable,
    val callback: ((Boolean) -> Unit)?
) : ImageLoadListener<Drawable> {

    override fun onResourceReady(result: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // The shimmer is stopped before the callback runs, so the callback always sees it already
        // stopped.
        animatable.stop()
        callback?.invoke(true)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Stop the shimmer on failure too
        animatable.stop()
        callback?.invoke(false)
        return false
    }
}
