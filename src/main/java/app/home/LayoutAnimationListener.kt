/*
 * Applies each frame of a ValueAnimator according to mode: mode 0 reads an Int and writes it as
 * the width of a LinearLayout params object, while any other mode reads a Float fraction, pushes
 * it into InterpolatableDrawables and then walks the app bar's listener list. Target and extra are
 * untyped and cast on every frame, so a mode that does not match its arguments throws
 * ClassCastException on the first update.
 */
package app.home

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import app.gesture.InterpolatableDrawable
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList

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
