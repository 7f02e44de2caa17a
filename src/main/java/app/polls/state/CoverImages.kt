/*
 * Cover images of the poll and survey screens: the placeholder shows until the image arrives and
 * stays when it fails.
 */
package app.polls.state

import android.widget.ImageView
import com.bumptech.glide.Glide

internal fun ImageView.loadImage(url: String?, placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
