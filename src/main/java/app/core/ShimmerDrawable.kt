/*
 * Draws an animated shimmer: a horizontal edge-centre-edge gradient fills a circle or a rounded
 * rectangle, and an endless linear animator slides it across the bounds. onBoundsChange builds the
 * gradient for the current width. The animator writes progress and invalidates, and draw reapplies
 * the translation from progress before painting. Nothing moves until start is called, and stop
 * resets the band to its starting offset.
 */
package app.core

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.math.min

class ShimmerDrawable(
    private val edgeColor: Int,
    private val centerColor: Int,
    private val cornerRadius: Float,
    private val circular: Boolean
) : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val matrix = Matrix()

    private var gradient: LinearGradient? = null
    var progress = 0f

    /**
     * One sweep takes 1100 ms and restarts from 0 forever; each frame's value becomes progress and
     * triggers a redraw.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1_100L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // The gradient only exists after onBoundsChange has seen non-empty bounds, so nothing is
        // painted before that.
        if (bounds.isEmpty) return
        updateShaderMatrix()

        if (circular) {
            // The smaller side sets the size, e.g. 200x120 bounds gives radius 60 centred in the
            // bounds.
            val radius = min(bounds.width(), bounds.height()) / 2f
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
        } else {
            rect.set(bounds)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT

    override fun isRunning(): Boolean = animator.isRunning

    override fun start() {
        // The isStarted guard keeps repeated start calls from restarting the sweep midway.
        if (!animator.isStarted) {
            animator.start()
        }
    }

    override fun stop() {
        // Resetting progress and the matrix leaves the stopped gradient at its starting position,
        // not wherever the sweep was.
        animator.cancel()
        progress = 0f
        updateShaderMatrix()
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (bounds.isEmpty) return

        // Spans one bounds width from x=0: the centre colour peaks at half, the edge colour holds
        // up to a quarter and from three quarters on, and CLAMP carries the edge colour past both
        // ends.
        gradient = LinearGradient(
            0f,
            0f,
            bounds.width().toFloat(),
            0f,
            intArrayOf(
                edgeColor,
                centerColor,
                edgeColor
            ),
            floatArrayOf(0.25f, 0.5f, 0.75f),
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        updateShaderMatrix()
    }

    fun updateShaderMatrix() {
        val shader = gradient ?: return
        val width = bounds.width().toFloat()
        if (width <= 0f) return

        // For width 200, shimmerWidth is 110 and travel is 310, so translateX runs from -110 at
        // progress 0 to 200 at progress 1; the band enters from the left and ends past the right
        // edge.
        val shimmerWidth = width * 0.55f
        val travelDistance = width + shimmerWidth
        val translateX = travelDistance * progress - shimmerWidth

        matrix.setTranslate(translateX, 0f)
        shader.setLocalMatrix(matrix)
    }
}
