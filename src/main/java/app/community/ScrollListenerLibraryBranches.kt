/*
 * The library-internal branch of the shrinker-merged ScrollListener: kind 6 is RecyclerView's
 * FastScroller updating its thumbs from its own scroll listener. FastScroller is package-private
 * in the real library, which holds this listener already, so this file stays out of the build.
 */
package app.community

import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollListenerLibraryBranches(
    private val kind: Int,
    private val target: Any
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            6 -> { // FastScroller
                val offsetX = rv.computeHorizontalScrollOffset()
                val offsetY = rv.computeVerticalScrollOffset()

                val fast = target as FastScroller

                // Vertical thumb calculation
                val verticalRange = fast.s.computeVerticalScrollRange()
                val verticalExtent = fast.r
                // A flag is set only when the content is longer than the extent and the extent is
                // at least fast.a; the horizontal flag below follows the same rule.
                fast.t = (verticalRange - verticalExtent) > 0 && verticalExtent >= fast.a

                // Horizontal thumb calculation
                val horizontalRange = fast.s.computeHorizontalScrollRange()
                val horizontalExtent = fast.q
                fast.u = (horizontalRange - horizontalExtent) > 0 && horizontalExtent >= fast.a

                // When neither flag is set, i(0) is called unless v is already 0; otherwise i(1)
                // is called only when v is 0 or 1.
                if (!fast.t && !fast.u) {
                    if (fast.v != 0) fast.i(0)
                } else {
                    if (fast.t) {
                        // Position is the centre of the visible window scaled into the extent, and
                        // size is the visible fraction of it: extent 1000, range 4000 and offset
                        // 500 give 1000*(500+500)/4000 = 250 and 1000*1000/4000 = 250, capped at
                        // the extent. The size uses integer division.
                        fast.l = (verticalExtent * (offsetY + verticalExtent / 2.0f) / verticalRange).toInt()
                        fast.k = minOf(verticalExtent, verticalExtent * verticalExtent / verticalRange)
                    }
                    if (fast.u) {
                        fast.o = (horizontalExtent * (offsetX + horizontalExtent / 2.0f) / horizontalRange).toInt()
                        fast.n = minOf(horizontalExtent, horizontalExtent * horizontalExtent / horizontalRange)
                    }
                    if (fast.v == 0 || fast.v == 1) {
                        fast.i(1)
                    }
                }
            }
        }
    }
}
