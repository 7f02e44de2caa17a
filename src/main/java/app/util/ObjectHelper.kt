/*
 * Inflation helper of the hand-written list rows: inflates layoutId from the parent's context
 * into root (attached when attachToRoot). parentName is the name of the checked argument, for the
 * null check of parent.
 */
package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ObjectHelper {
    @JvmStatic
    fun inflate(parent: ViewGroup?, parentName: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        requireNotNull(parent) { parentName }
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }
}
