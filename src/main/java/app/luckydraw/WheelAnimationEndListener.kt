/*
 * Passes the wheel segment at segmentIndex to onSettled when the wheel's current spin animation
 * ends.
 */
package app.luckydraw

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.valtanix.myrealme.ui.dashboard.home.lucky.LuckyDrawWheelView

class WheelAnimationEndListener(
    private val wheelView: LuckyDrawWheelView,
    private val onSettled: (segment: LuckyDrawSegment) -> Unit,
    private val segmentIndex: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Ignore animations that are no longer the wheel's current spin
        if (wheelView.spinAnimator !== animation) {
            return
        }

        // segmentIndex must be a valid index into wheelView.segments, or this throws.
        val segment = wheelView.segments[segmentIndex]

        onSettled(segment)
    }
}
