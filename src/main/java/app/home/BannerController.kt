/*
 * Runs a paging banner in a RecyclerView with a row of indicator dots. setItemCount rebuilds the
 * dots, installs scroll and touch listeners, and starts a coroutine loop. Every 4500 ms the loop
 * moves to the next page and wraps back to 0 after the last one, using scrollToAndSelect. User
 * drags and touches set autoScrollPaused and cancel the loop, and idle or release events restart
 * it. While an automatic scroll runs, programmaticScroll is true so both listeners ignore the
 * events that scroll produces.
 */
package app.home

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper as S_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.home.BannerLayoutManager
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BannerController(
    @JvmField val recyclerView: RecyclerView,
    private val indicatorContainer: LinearLayout,
    private val lifecycleScope: LifecycleCoroutineScope,
    val onPageSelected: (Int) -> Unit = {},
    private val showIndicators: Boolean = true,
) {
    val snapHelper = S_2()
    var itemCount = 0
    // Updated after an automatic scroll or a user swipe settles, and the loop computes the next page from it.
    var selectedIndex = 0
    var autoScrollPaused = false
    private var autoScrollJob: Job? = null
    private var itemTouchListener: RecyclerView.OnItemTouchListener? = null
    var programmaticScroll: Boolean = false         // prevents auto-stop on programmatic scroll
    // Wait between automatic advances, counted again from each restart of the loop.
    val autoScrollDelayMs: Long = 4500L

    // Safe to call again whenever the count changes: the layout manager, the snap attachment, the
    // dots and the scroll listeners are all rebuilt from scratch.
    @JvmName("rebuildForItemCount")
    fun setItemCount(count: Int) {
        itemCount = count
        // A count of zero or less hides the banner and its dots and stops the loop without
        // installing any listeners.
        if (count <= 0) {
            indicatorContainer.isVisible = false                // hide if no items
            recyclerView.isVisible = false
            cancelAutoScroll()
            return
        }

        recyclerView.isVisible = true

        // A single page needs no dots, so the container is shown only for two or more pages and
        // only if showIndicators is set.
        indicatorContainer.isVisible = count > 1 && showIndicators
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        recyclerView.layoutManager = BannerLayoutManager(0)
        // Detaching with null before reattaching makes a repeat call start from a fresh attachment
        // to the new layout manager.
        snapHelper.attachToRecyclerView(null)
        recyclerView.clearOnScrollListeners()
        snapHelper.attachToRecyclerView(recyclerView)
        indicatorContainer.removeAllViews()

        val ctx = indicatorContainer.context
        val dotFinal = ctx.resources.getDimensionPixelSize(R.dimen.indicatorDotSize)
        val dotActive = ctx.resources.getDimensionPixelSize(R.dimen.indicatorActiveWidth)
        val spacing = ctx.resources.getDimensionPixelSize(R.dimen.indicatorSpacing)

        // The first dot starts active with the wider width, and every later dot gets a start
        // margin. For example, count 3 gives widths active, dot, dot with two gaps of spacing.
        for (i in 0 until count) {
            val isActive = i == 0
            val dot = View(ctx).apply {
                val wantWidth = if (isActive) dotActive else dotFinal

                layoutParams = LinearLayout.LayoutParams(wantWidth, dotFinal).apply {
                    if (i > 0) marginStart = spacing
                }

                background = ctx.getDrawable(
                    if (isActive) R.drawable.indicator_dot_active
                    else R.drawable.indicator_dot_selector
                )
            }
            indicatorContainer.addView(dot)
        }

        selectedIndex = 0
        updateIndicators(0, animate = false)

        // Attach scroll listener
        // Outside automatic scrolls, any drag or fling settle pauses and cancels the loop, and
        // returning to idle clears the pause and restarts it.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (programmaticScroll) return                // let programmatic change finish
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        autoScrollPaused = true
                        cancelAutoScroll()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val pos = rv.layoutManager?.let { lm -> snapHelper.findSnapView(lm)?.let { lm.getPosition(it) } }
                        if (pos != null && pos != RecyclerView.NO_POSITION && pos != selectedIndex) {
                            selectedIndex = pos
                            updateIndicators(pos, animate = true)
                            onPageSelected(pos)
                        }
                        autoScrollPaused = false
                        startAutoScroll()
                    }
                }
            }
        })

        // Mirrors the scroll listener at the touch level, so a finger resting on the banner pauses
        // it even before any scroll starts. ACTION_UP and ACTION_CANCEL resume it.
        val touchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (programmaticScroll) return false
                when (e.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        autoScrollPaused = true
                        cancelAutoScroll()
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        autoScrollPaused = false
                        startAutoScroll()
                    }
                }
                return false // never intercept — let RV handle it
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { /* not used */ }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { /* not used */ }
        }

        itemTouchListener?.let { recyclerView.removeOnItemTouchListener(it) }
        itemTouchListener = touchListener
        recyclerView.addOnItemTouchListener(touchListener)

        // Start auto-scroll (only when we actually can scroll)
        startAutoScroll()
    }

    /** Starts the auto-scroll loop again from the current page, as after a new list. */
    fun restartAutoScroll() {
        cancelAutoScroll()
        startAutoScroll()
    }

    fun startAutoScroll() {
        // One page, no pages or a user pause means no loop. Cancelling first keeps at most one
        // loop running.
        if (itemCount <= 1 || autoScrollPaused) return
        cancelAutoScroll()
        autoScrollJob = lifecycleScope.launch {
            while (isActive) {
                delay(autoScrollDelayMs)
                // A paused loop keeps sleeping instead of ending, and checks the flag again after
                // each wait.
                if (autoScrollPaused) continue

                // compute next index
                val next = if (selectedIndex < itemCount - 1) selectedIndex + 1 else 0

                // Center it and update UI/selection
                scrollToAndSelect(next)
            }
        }
    }

    fun cancelAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    // Moves to index through d0 and waits until scrolling stops. It then reads which child is
    // actually centered and publishes that page to the dots and to onPageSelected.
    suspend fun scrollToAndSelect(index: Int) {
        programmaticScroll = true

        // Ask RV to move to the index
        recyclerView.smoothScrollToPosition(index)

        // Wait for the RV to finish scrolling
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            // Suspends only if a scroll is in progress. The one-shot listener removes itself on
            // IDLE, and invokeOnCancellation removes it if the loop is cancelled while waiting.
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val listener = object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                rv.removeOnScrollListener(this)
                                cont.resume(Unit)
                            }
                        }
                    }
                    recyclerView.addOnScrollListener(listener)
                    cont.invokeOnCancellation { recyclerView.removeOnScrollListener(listener) }
                }
            } finally {
                programmaticScroll = false
            }
        }

        // Position of the child the snap helper settled on
        val centeredIndex = (recyclerView.layoutManager as? BannerLayoutManager)?.let { lm ->
            val nextView = when {
                // The lookup used depends on lm.e() and lm.d(). If neither holds, or no view is
                // found, the result is NO_POSITION.
                lm.canScrollHorizontally() -> snapHelper.findSnapView(lm)
                lm.canScrollVertically() -> snapHelper.findSnapView(lm)
                else -> null
            }
            nextView?.let { recyclerView.layoutManager?.getPosition(it) } ?: RecyclerView.NO_POSITION
        } ?: RecyclerView.NO_POSITION

        // Falls back to the requested page when the centered child can't be read. For example, a
        // request for 3 with NO_POSITION centered still selects 3.
        val finalIndex = if (centeredIndex != RecyclerView.NO_POSITION) centeredIndex else index
        selectedIndex = finalIndex
        updateIndicators(finalIndex, animate = true)
        onPageSelected(selectedIndex)

        programmaticScroll = false
        // Restarting here cancels the loop that called this method at its next delay and launches
        // a fresh one. The next advance therefore waits a full 4500 ms from when this scroll
        // settled.
        if (!autoScrollPaused) startAutoScroll()
    }

    // Walks the existing dot views rather than itemCount. An out-of-range selected value leaves
    // every dot inactive.
    fun updateIndicators(selected: Int, animate: Boolean) {
        val container = indicatorContainer
        val ctx = container.context
        val dotFinal = ctx.resources.getDimensionPixelSize(R.dimen.indicatorDotSize)
        val dotActive = ctx.resources.getDimensionPixelSize(R.dimen.indicatorActiveWidth)

        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val isActive = i == selected
            val targetW = if (isActive) dotActive else dotFinal

            child.background = ctx.getDrawable(
                if (isActive) R.drawable.indicator_dot_active else R.drawable.indicator_dot_selector
            )
            val lp = child.layoutParams as LinearLayout.LayoutParams
            if (!animate) {
                lp.width = targetW
                // Reassigning the same LayoutParams object is what requests a new layout. Changing
                // its width alone would not resize the dot.
                child.layoutParams = lp
            } else {
                val start = lp.width
                // Animates from the dot's current width to its target over 220 ms, writing each
                // frame into the shared LayoutParams.
                val anim = ValueAnimator.ofInt(start, targetW).apply {
                    duration = 220L
                    addUpdateListener { va ->
                        lp.width = va.animatedValue as Int
                        child.layoutParams = lp
                    }
                }
                anim.start()
            }
        }
    }
}
