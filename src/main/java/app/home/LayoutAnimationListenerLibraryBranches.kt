/*
 * The library-internal mode of the shrinker-merged LayoutAnimationListener: Material AppBarLayout's
 * lift-on-scroll frame listener, which reads a Float fraction, pushes it into its
 * MaterialShapeDrawables and then walks the app bar's private listener list (p0, l0 here). The real
 * library holds it, so this file stays out of the build (see build/left-out.txt).
 */
package app.home

import android.animation.ValueAnimator
import app.gesture.InterpolatableDrawable
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList

class LayoutAnimationListenerLibraryBranches(
    private val target: Any,
    private val mode: Int,
    private val extra: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            else -> {
                val fraction = animation.animatedValue as Float
                val toolbar = target as AppBarLayout
                val ib = extra as InterpolatableDrawable
                ib.setInterpolation(fraction)
                val bg = toolbar.p0
                if (bg is InterpolatableDrawable) bg.setInterpolation(fraction)
                @Suppress("UNCHECKED_CAST")
                val listeners = toolbar.l0 as ArrayList<AppBarLayout.b_2>
                var index = 0
                while (index < listeners.size) {
                    listeners[index].a()
                    index++
                }
            }
        }
    }
}
