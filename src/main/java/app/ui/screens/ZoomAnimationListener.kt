/*
 * Drives one zoom step per animation frame, mapping the animator's value to a scale between
 * startScale and endScale.
 */
package app.ui.screens

import android.animation.ValueAnimator
import com.valtanix.myrealme.ui.common.ZoomableImageView

/**
 * Listens for zoom animation updates and applies incremental
 * scaling transformations to a ZoomableImageView using a pivot point.
 *
 * @param startScale the initial scale factor
 * @param endScale the target scale factor
 * @param view the ZoomableImageView to animate
 * @param focusX the x-coordinate of the zoom pivot
 * @param focusY the y-coordinate of the zoom pivot
 */
class ZoomAnimationListener(
    val startScale: Float,
    val endScale: Float,
    val view: ZoomableImageView,
    val focusX: Float,
    val focusY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val interpolatedScale = (animation.animatedValue as Float)
        val currentScale = startScale + (endScale - startScale) * interpolatedScale

        // postScale multiplies the existing matrix, so only the ratio is applied. Example: start
        // 1, end 2.5 and value 0.5 give 1.75, and from a current scale of 1.4 the step is 1.25.
        val deltaScale = currentScale / view.currentScale
        view.currentScale = currentScale

        val matrix = view.zoomMatrix
        matrix.postScale(deltaScale, deltaScale, focusX, focusY)
        view.centerImage()
        view.imageMatrix = matrix
    }
}
