/*
 * The app's image-loading helpers, which the shrinker moved into this package: d turns a
 * backend image path into a full URL (a path relative to the server resolves against the
 * backend's base URL, a blank one gives null), and a, b and c load such an image into an
 * ImageView with Glide, falling back to a drawable resource. The trailing Int of b and c is the
 * default-argument mask of the compiled calls; the given values are used whatever it says.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.auth.AuthApiServiceProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object p5_2 {
    /** The full URL of an image path from the backend, or null when the path is blank. */
    @JvmStatic
    fun d(url: String?): String? {
        val path = url?.trim().orEmpty()
        if (path.isEmpty()) return null
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return AuthApiServiceProvider.baseUrl.toHttpUrlOrNull()?.resolve(path)?.toString() ?: path
    }

    /** Loads the first non-blank of imageUrl and fallbackUrl, else shows placeholderResId. */
    @JvmStatic
    fun a(imageView: ImageView, imageUrl: String?, fallbackUrl: String?, placeholderResId: Int) {
        val url = imageUrl?.takeIf { it.isNotBlank() } ?: fallbackUrl
        c(imageView, url, placeholderResId)
    }

    /**
     * Loads a locally saved file when localPath names one, else the image at imageUrl; with
     * neither, shows placeholderResId (or clears the view when it is 0).
     */
    @JvmStatic
    @JvmOverloads
    fun b(imageView: ImageView, imageUrl: String?, localPath: String? = null, placeholderResId: Int = 0, mask: Int = 0) {
        val file = localPath?.takeIf { it.isNotBlank() }?.let { File(it) }?.takeIf { it.exists() }
        if (file == null) {
            c(imageView, imageUrl, placeholderResId)
            return
        }
        val request = Glide.with(imageView).load(file)
        (if (placeholderResId != 0) request.placeholder(placeholderResId).error(placeholderResId) else request)
            .into(imageView)
    }

    /**
     * Loads imageUrl into imageView, showing fallbackResId while it loads and when it fails (none
     * when 0). circleCrop crops to a circle, skipCache bypasses Glide's caches, a width and height
     * above 0 override the decoded size, and onLoaded runs once the load ends either way.
     */
    @JvmStatic
    @JvmOverloads
    fun c(
        imageView: ImageView,
        imageUrl: String?,
        fallbackResId: Int = 0,
        circleCrop: Boolean = false,
        skipCache: Boolean = false,
        width: Int = 0,
        height: Int = 0,
        onLoaded: (() -> Unit)? = null,
        mask: Int = 0,
    ) {
        val url = d(imageUrl)
        if (url == null) {
            if (fallbackResId != 0) imageView.setImageResource(fallbackResId) else imageView.setImageDrawable(null)
            onLoaded?.invoke()
            return
        }
        var request = Glide.with(imageView).load(url)
        if (fallbackResId != 0) request = request.placeholder(fallbackResId).error(fallbackResId)
        if (circleCrop) request = request.circleCrop()
        if (skipCache) request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        if (width > 0 && height > 0) request = request.override(width, height)
        if (onLoaded != null) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onLoaded()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onLoaded()
                    return false
                }
            })
        }
        request.into(imageView)
    }

    /** c with a completion callback passed as a trailing lambda. */
    @JvmStatic
    fun c(imageView: ImageView, imageUrl: String?, fallbackResId: Int, onLoaded: () -> Unit) =
        c(imageView, imageUrl, fallbackResId, false, false, 0, 0, onLoaded)
}
