/*
 * The child-view lookup LuckyDrawAwardFragment's hand-written binding uses: the view with the
 * given id under view, or null (ViewBindings.findChildViewById).
 */
package app.di2

import android.view.View
import androidx.viewbinding.ViewBindings

object ChildViewFinder {
    fun find(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
