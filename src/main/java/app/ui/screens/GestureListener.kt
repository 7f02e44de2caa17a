/*
 * Handles double taps for a ZoomableImageView by choosing a target scale from its current, minimum
 * and maximum scales. It hands that target to animateZoom with the tap point as the pivot.
 */
package app.ui.screens

import android.view.GestureDetector
import android.view.MotionEvent
import app.gesture.AlpnProtocols
import com.valtanix.myrealme.ui.common.ZoomableImageView
import kotlin.math.min

/**
 * Gesture listener handling double taps. For type 0, a double tap zooms the
 * ZoomableImageView in by 2.5x (capped at its maximum scale) around the tapped
 * point, or back to its minimum scale once past the midpoint of its range.
 *
 * @param type selects the behaviour; 0 is the zoom toggle
 * @param compView the ZoomableImageView for type 0, otherwise an AlpnProtocols instance
 */
class GestureListener(val type: Int,val compView: Any) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
       when(type){
           0 ->{
               val   view  = (compView as ZoomableImageView)
               val minScale = view.minScale
               val maxScale = view.maxScale
               val currentScale = view.currentScale

               // Example with min 1 and max 4, so a midpoint of 2.5: at 1 the target is 2.5, at 2
               // it is 4 because of the cap, and at exactly 2.5 it returns to 1.
               val targetScale = if (currentScale < (minScale + maxScale) / 2f) {
                   min(currentScale * 2.5f, maxScale)
               } else {
                   minScale
               }
               // Returning true marks the double tap as consumed.
               view.animateZoom(targetScale, e.x, e.y)
               return true
           }
       }

        val x = e.x
        (compView as AlpnProtocols).javaClass
        val y = e.y

        return true
    }
}
