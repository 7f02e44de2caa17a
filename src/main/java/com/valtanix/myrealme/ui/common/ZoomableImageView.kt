/*
 * An ImageView whose picture can be zoomed with a pinch (ScaleListener) and with a double tap
 * (GestureListener, animated through ZoomAnimationListener) and dragged while zoomed. Scales are
 * relative to the fitted picture: minScale 1 shows it whole, maxScale is the closest zoom.
 * zoomMatrix is the image matrix the listeners change; centerImage keeps the picture on screen
 * after each change.
 */
package com.valtanix.myrealme.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import app.auth.listeners.TaskDispatcher
import app.ui.screens.GestureListener
import app.ui.screens.ScaleListener
import app.ui.screens.ZoomAnimationListener

class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var minScale = 1f
    var maxScale = 4f
    var currentScale = 1f
    val zoomMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this))
    private val gestureDetector = GestureDetector(context, GestureListener(0, this))
    private var lastX = 0f
    private var lastY = 0f

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The view may not be measured yet, so the fit waits for the next layout pass.
        post(TaskDispatcher(1, this))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImageAfterDrawableSet(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && currentScale > minScale) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                centerImage()
                imageMatrix = zoomMatrix
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (currentScale < minScale) {
                animateZoom(minScale, width / 2f, height / 2f)
            }
        }
        return true
    }

    /** Moves the picture so it covers the view where it can, and centres it where it is smaller. */
    fun centerImage() {
        val d = drawable ?: return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        zoomMatrix.mapRect(rect)
        val dx = when {
            rect.width() <= width -> (width - rect.width()) / 2f - rect.left
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2f - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        zoomMatrix.postTranslate(dx, dy)
    }

    /** Animates from the current scale to [targetScale] around the point ([focusX], [focusY]). */
    fun animateZoom(targetScale: Float, focusX: Float, focusY: Float) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            addUpdateListener(ZoomAnimationListener(currentScale, targetScale, this@ZoomableImageView, focusX, focusY))
            start()
        }
    }

    companion object {
        /** Fits the whole picture into the view, centred, and resets the zoom to minScale. */
        @JvmStatic
        fun fitImageAfterDrawableSet(view: ZoomableImageView) {
            val d = view.drawable ?: return
            if (view.width == 0 || view.height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
            val fit = minOf(view.width / d.intrinsicWidth.toFloat(), view.height / d.intrinsicHeight.toFloat())
            view.zoomMatrix.reset()
            view.zoomMatrix.postScale(fit, fit)
            view.currentScale = view.minScale
            view.centerImage()
            view.imageMatrix = view.zoomMatrix
        }
    }
}
