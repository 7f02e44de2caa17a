/*
 * The lucky-draw wheel: one slice per segment, drawn from the top clockwise in the segment's
 * background colour with its title (and subtitle) in its text colour and its prize artwork when
 * loaded. wheelRotation turns the whole wheel; the dialog animates it by name ("wheelRotation")
 * through spinAnimator, and a spin lands when the middle of a slice sits under the pointer at the
 * top. animationPhase drives the pulse of the centre hub, which drawCenterHub shows or hides.
 */
package com.valtanix.myrealme.ui.dashboard.home.lucky

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.luckydraw.LuckyDrawSegment
import kotlin.math.min

class LuckyDrawWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** The slices, in order from the top clockwise; a new list redraws the wheel. */
    var segments: List<LuckyDrawSegment> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /** The running spin, kept so a new spin or the landing can cancel it. */
    var spinAnimator: ObjectAnimator? = null

    /** The wheel's turn in degrees, clockwise. */
    var wheelRotation: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** 0..1 phase of the centre hub's pulse. */
    var animationPhase: Float = 0f

    var drawCenterHub: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val hubPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val bounds = RectF()
    private val pointer = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = size / 2f
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius)

        val items = segments
        if (items.isNotEmpty()) {
            val sweep = 360f / items.size
            textPaint.textSize = radius / 9f
            canvas.save()
            canvas.rotate(wheelRotation, cx, cy)
            items.forEachIndexed { index, segment ->
                // Slice 0 starts at the top (-90 degrees) and the slices follow clockwise.
                val start = -90f + index * sweep
                slicePaint.color = segment.backgroundColor
                canvas.drawArc(bounds, start, sweep, true, slicePaint)

                canvas.save()
                canvas.rotate(start + sweep / 2f + 90f, cx, cy)
                textPaint.color = segment.textColor
                canvas.drawText(segment.title, cx, cy - radius * 0.72f, textPaint)
                segment.subtitle?.let { canvas.drawText(it, cx, cy - radius * 0.72f + textPaint.textSize * 1.2f, textPaint) }
                segment.iconBitmap?.let { bitmap ->
                    val half = radius * 0.12f
                    val top = cy - radius * 0.45f
                    canvas.drawBitmap(bitmap, null, RectF(cx - half, top - half, cx + half, top + half), null)
                }
                canvas.restore()
            }
            canvas.restore()
        }

        if (drawCenterHub) {
            canvas.drawCircle(cx, cy, radius * (0.12f + 0.02f * animationPhase), hubPaint)
        }
        // The fixed pointer at the top marks the landed slice.
        pointer.reset()
        pointer.moveTo(cx - radius * 0.08f, cy - radius - 2f)
        pointer.lineTo(cx + radius * 0.08f, cy - radius - 2f)
        pointer.lineTo(cx, cy - radius * 0.85f)
        pointer.close()
        canvas.drawPath(pointer, pointerPaint)
    }

    companion object {
        /** The slice under the pointer before the first spin. */
        const val INITIAL_INDEX = 0
    }
}
