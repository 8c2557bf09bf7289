/*
 * Draws a fixed arc in onDraw, using the paint and bounds that onSizeChanged sets. The spin
 * animator turns the whole view by setting its rotation on each frame. startLoading and
 * stopLoading pair visibility with the animator, and detaching cancels it.
 */
package com.steps.app.steps.v3.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.google.android.material.color.MaterialColors
import kotlin.math.min

/**
 * A spinner: an open ring that fades in along its sweep, turning once a second while loading.
 */
class CircularGradientProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val ring = RectF()

    private val spin = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            // Rotating the view itself, not the canvas, turns the arc and its gradient together.
            rotation = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stroke is a tenth of the smaller side, and the ring is inset by a full stroke on
        // each side so the round caps stay inside. A 100 by 80 view gives a stroke of 8 and bounds
        // from 8,8 to 92,72.
        val stroke = min(w, h) / 10f
        paint.strokeWidth = stroke
        ring.set(stroke, stroke, w - stroke, h - stroke)
        val color = MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimary, Color.BLUE)
        // The gradient sweeps from transparent to the primary colour around the centre, so the arc
        // fades in along its length. Blue is used when the theme gives no colorPrimary.
        paint.shader = SweepGradient(w / 2f, h / 2f, intArrayOf(Color.TRANSPARENT, color), null)
    }

    override fun onDraw(canvas: Canvas) {
        // A 300-degree arc from angle 0 leaves a 60-degree gap.
        canvas.drawArc(ring, 0f, 300f, false, paint)
    }

    /** Starts turning; a spinner that already turns keeps its pace. */
    fun startAnimation() {
        // isStarted stays true while the animator runs, so a second call does not restart it from
        // 0.
        if (!spin.isStarted) spin.start()
    }

    fun startLoading() {
        show()
        startAnimation()
    }

    fun stopLoading() {
        spin.cancel()
        hide()
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the animator from rotating and invalidating a view that has left
        // the window.
        spin.cancel()
        super.onDetachedFromWindow()
    }
}
