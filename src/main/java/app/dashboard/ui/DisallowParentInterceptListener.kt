/*
 * Once a finger goes down on the list, the parent is asked not to take over the gesture until it
 * ends or is cancelled.
 */
package app.dashboard.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Stops the parent from intercepting touch events while a gesture on the list is in progress
class DisallowParentInterceptListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                recyclerView.parent?.requestDisallowInterceptTouchEvent(true)

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL ->
                recyclerView.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves every event to the list itself.
        return false
    }
}
