/*
 * Applies each animation frame to one of five targets selected by kind, casting target and
 * animatedValue to the types that branch expects. Frames set an alpha, a wheel phase, a shimmer
 * progress or a fader alpha, or invalidate the parent of an action bar container.
 * AnimationUpdateListenerLibraryBranches.kt now holds kinds 0, 2 and 4 (library frame listeners),
 * which stay out of the build.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View
import app.core.ShimmerDrawable
import com.valtanix.myrealme.ui.dashboard.home.lucky.LuckyDrawWheelView

class AnimationUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val source = target
        when (kind) {
            1 -> {
                val initialIndex = LuckyDrawWheelView.INITIAL_INDEX
                val value = animation.animatedValue as Float
                val wheel = source as LuckyDrawWheelView
                wheel.animationPhase = value
                wheel.invalidate()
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
        }
    }
}
