/*
 * Applies each animation frame to one of five targets selected by kind, casting target and
 * animatedValue to the types that branch expects. Frames set an alpha, a wheel phase, a shimmer
 * progress or a fader alpha, or invalidate the parent of an action bar container.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.W_2
import app.core.ShimmerDrawable
import com.valtanix.myrealme.ui.dashboard.home.lucky.LuckyDrawWheelView

class AnimationUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    /**
     * This form always selects kind 2, whose branch only invalidates a view.
     */
    constructor(owner: A0.e_2, view: View) : this(2, owner)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val source = target
        when (kind) {
            0 -> {
                val delegate = source as N2.k_2
                // animatedValue must be a Float here, or the cast throws ClassCastException.
                val fraction = animation.animatedValue as Float
                delegate.d.setAlpha(fraction)
            }
            1 -> {
                val initialIndex = LuckyDrawWheelView.INITIAL_INDEX
                val value = animation.animatedValue as Float
                val wheel = source as LuckyDrawWheelView
                wheel.animationPhase = value
                wheel.invalidate()
            }
            2 -> {
                val owner = source as A0.e_2
                val actionBar = (owner.T) as W_2
                val container = actionBar.d
                val parentView = container.parent as View
                parentView.invalidate()
            }
            3 -> {
                val progress = animation.animatedValue as Float
                val drawable = source as ShimmerDrawable
                drawable.progress = progress
                // The shader matrix is rebuilt before invalidateSelf so the redraw uses the new
                // progress.
                drawable.updateShaderMatrix()
                drawable.invalidateSelf()
            }
            else -> {
                val fader = source as u2.b_2
                val fraction = animation.animatedValue as Float
                // Scales the fraction to 0–255 and truncates toward zero, so 0.5 gives 127.
                val alpha = (255f * fraction).toInt()
                fader.j.setAlpha(alpha)
                fader.x = fraction
            }
        }
    }
}
