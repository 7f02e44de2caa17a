/*
 * Smooth scroller whose pace depends on variant. Variant 0 takes 90 ms per inch of travel and
 * lengthens e(dx), and any other variant takes 100 ms per inch.
 */
package app.home

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedScaledScroller(context: Context, private val variant: Int) :
    LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        when (variant) {

            0 -> 90f / displayMetrics.densityDpi

            else -> 100f / displayMetrics.densityDpi   // default
        }

    override fun calculateTimeForScrolling(dx: Int): Int =
        when (variant) {
            // For example, a base result of 200 becomes 270, truncated to Int.
            0 -> (super.calculateTimeForScrolling(dx) * 1.35f).toInt()  // slow: longer duration
            else -> super.calculateTimeForScrolling(dx)
        }


}
