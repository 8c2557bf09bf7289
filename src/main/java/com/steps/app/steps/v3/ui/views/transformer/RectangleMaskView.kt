/*
 * FrameLayout that sets up an anti-aliased white fill paint using the CLEAR transfer mode and
 * turns drawing on, leaving drawing and touch handling to the FrameLayout defaults.
 */
package com.steps.app.steps.v3.ui.views.transformer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import dp.MaskClickListener

class RectangleMaskView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    fun setOnMaskClickListener(maskClickListener: MaskClickListener) {
    }

    init {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // FrameLayout skips onDraw by default, so this flag is needed for onDraw to run.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            event.x
            event.y
        }
        // The result comes from the default View touch handling.
        return super.onTouchEvent(event)
    }
}
