/*
 * Applies each pinch step to a ZoomableImageView. The view's scale times the detector's factor is
 * passed to D5_2.a with 0.75 of minScale and with maxScale, and the result becomes the new scale.
 * The change is then posted to the zoom matrix around the pinch focus.
 */
package app.ui.screens

import android.view.ScaleGestureDetector
import com.valtanix.myrealme.ui.common.ZoomableImageView

/**
 * Custom scale gesture listener for ZoomableImageView.
 * Applies pinch-to-zoom transformations to the view's matrix.
 *
 * @param view the ZoomableImageView to scale
 */
class ScaleListener(val view: ZoomableImageView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        val factor = scaleGestureDetector.scaleFactor
        val focusX = scaleGestureDetector.focusX
        val focusY = scaleGestureDetector.focusY

        val newScale = (view.currentScale * factor).coerceIn(
            view.minScale * 0.75f,
            view.maxScale
        )
        // postScale multiplies the existing matrix, so only the ratio is used. For example, going
        // from scale 2 to scale 3 scales the matrix by 1.5.
        val scaleFactor = newScale / view.currentScale
        view.currentScale = newScale

        val matrix = view.zoomMatrix
        matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        view.centerImage()
        view.imageMatrix = matrix
        return true
    }
}
