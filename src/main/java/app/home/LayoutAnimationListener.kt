/*
 * Applies each frame of a ValueAnimator according to mode: mode 0 reads an Int and writes it as
 * the width of a LinearLayout params object. The other mode, Material AppBarLayout's lift-on-scroll
 * frame listener, is in LayoutAnimationListenerLibraryBranches.kt. Target and extra are untyped and
 * cast on every frame, so a mode that does not match its arguments throws ClassCastException on
 * the first update.
 */
package app.home

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

class LayoutAnimationListener(
    private val target: Any,
    private val mode: Int,
    private val extra: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val width = animation.animatedValue as Int
                val params = target as LinearLayout.LayoutParams
                // Assigning the params back to the view makes it request a new layout; mutating
                // the width alone would not.
                params.width = width
                (extra as View).layoutParams = params
            }
            else -> Unit
        }
    }
}
