/*
 * Sizes the daily check-in columns after the observed view's first layout change. The listener
 * unregisters itself and passes a seventh of the view's width to the fragment's check-in adapter.
 */
package app.rewards2

import android.view.View
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment

/**
 * Once the view is laid out, sizes the daily check-in columns to a seventh of its width.
 */
class DailyCheckInLayoutListener(
    private val fragment: RewardsFragment,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                v.apply {
                    // The listener is removed before the width check, so a view narrower than 7
                    // pixels sets no width and gets no retry.
                    removeOnLayoutChangeListener(this@DailyCheckInLayoutListener)
                    // This is integer division: a width of 1080 gives 154, and the 2 leftover
                    // pixels go unused.
                    val w = width / 7
                    if (w > 0) {
                        fragment.dailyCheckInAdapter.setColumnWidth(w)
                    }
                }
            }
            else -> {
                v.apply {
                    removeOnLayoutChangeListener(this@DailyCheckInLayoutListener)
                    val w = width / 7
                    if (w > 0) {
                        fragment.dailyCheckInAdapter.setColumnWidth(w)
                    }
                }
            }
        }
    }
}
