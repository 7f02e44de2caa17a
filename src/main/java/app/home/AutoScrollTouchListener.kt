/*
 * Pauses a banner's auto-scroll as soon as a touch lands on its RecyclerView and resumes it when
 * the touch ends with the list idle, so automatic scrolling does not run under the user's finger.
 */
package app.home

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class AutoScrollTouchListener(private val autoScroller: BannerController) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The flag makes autoScrollLoop skip its ticks even while its job keeps running.
                autoScroller.autoScrollPaused = true
                autoScroller.cancelAutoScroll()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only resume when the list is truly idle, not when a fling is still in progress
                if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScroller.autoScrollPaused = false
                    autoScroller.startAutoScroll()
                }
            }
        }
        return false
    }
}
