/*
 * Image loading for the app's image views, through Glide.
 */
package app.util

import android.widget.ImageView
import com.bumptech.glide.Glide

// Loads the image at url into this view; the view's current image stays until it arrives.
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}
