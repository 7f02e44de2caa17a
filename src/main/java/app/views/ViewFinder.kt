/*
 * Child-view lookup of the feed adapters' hand-inflated rows: the descendant of view with id, as
 * the requested view type, or null when the row has no such view. This is
 * androidx.viewbinding.ViewBindings.findChildViewById under the name its callers use.
 */
package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic
    fun <T : View> findChildView(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)
}
