/*
 * Advances a banner one item per interval, wrapping from the last item to the first, for as long
 * as the caller's job stays active.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun autoScrollLoop(
    scope: CoroutineScope,
    autoScroller: BannerController,
) {
    while (true) {
        val currentJob = scope.coroutineContext[Job]
        if (currentJob != null && !currentJob.isActive) break
        delay(autoScroller.autoScrollDelayMs)
        // A paused or moving list skips one tick instead of ending the loop, so scrolling resumes
        // on a later interval.
        if (autoScroller.autoScrollPaused) continue
        if (autoScroller.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) continue
        // With itemCount 5 and selectedIndex 4, next wraps to 0.
        val next = (autoScroller.selectedIndex + 1) % autoScroller.itemCount
        autoScroller.scrollToAndSelect(next)
    }
}
