/*
 * Child-view lookup of the hand-inflated list rows in MultiTypeAdapter: the descendant of view
 * with id, or null; callers cast it to the view type they expect. This is
 * androidx.viewbinding.ViewBindings.findChildViewById under the name its callers use.
 */
package app.di2

import android.view.View

object ViewBindings {
    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById(view, id)
}
