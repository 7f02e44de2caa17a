/*
 * Posted from a focus listener: scrolls the container so the newly focused field comes into view.
 * Kind 0 is the award-claim dialog's form (owner: the dialog), kind 1 the edit-profile form
 * (owner: the fragment). It does nothing once the owning fragment has left its host.
 */
package app.luckydraw

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

class TaskRunnable(
    val owner: Any,
    val view: View,
    val container: View,
    val kind: Int,
) : Runnable {

    constructor(view: View, scrollView: View, fragment: Any) : this(fragment, view, scrollView, 1)

    override fun run() {
        if ((owner as? Fragment)?.isAdded == false) return
        val group = container as? ViewGroup ?: return
        // The field's bounds in the container's coordinates; the scroll puts its top in view.
        val rect = Rect()
        view.getDrawingRect(rect)
        group.offsetDescendantRectToMyCoords(view, rect)
        when (group) {
            is ScrollView -> group.smoothScrollTo(0, rect.top)
            is NestedScrollView -> group.smoothScrollTo(0, rect.top)
            else -> view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
        }
    }
}
