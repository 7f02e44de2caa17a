/*
 * View lookup that the hand-written view bindings use: the child of [view] with [id], or null.
 * This is androidx.viewbinding.ViewBindings.findChildViewById under the name its callers use.
 */
package app.di2

import android.view.View
import androidx.viewbinding.ViewBindings

object y2_2 {
    @JvmStatic
    fun a(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
