/*
 * The library-internal kinds of the shrinker-merged AnimationUpdateListener: R8 merged the frame
 * listeners of a Material text-field end-icon fade (N2.k_2), AppCompat's action bar container
 * redraw (A0.e_2) and a drawable fader (u2.b_2) with the app's own. The real libraries hold these
 * (package-private or private there), so this file stays out of the build (see build/left-out.txt);
 * AnimationUpdateListener keeps the app's kinds.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.W_2

class AnimationUpdateListenerLibraryBranches(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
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
            2 -> {
                val owner = source as A0.e_2
                val actionBar = (owner.T) as W_2
                val container = actionBar.d
                val parentView = container.parent as View
                parentView.invalidate()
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
