/*
 * Draws a user's initials centred over a shapeable image at a fixed 22dp size. setMode switches
 * between green and red colour schemes and clears any image. Setting userName recomputes the
 * initials for onDraw. The companion's applyDefaultColor resets a view to a blank white_two fill.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import avatar.AvatarColor
import avatar.AvatarMode
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import utils.dpToPx
import androidx.core.content.res.ResourcesCompat

class PostAvatarView(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeableImageView(context, attrs) {

    private var initials: String? = null
    private val paint = Paint().apply {
        isAntiAlias = true
        typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
    }
    private val bounds = Rect()
    var userName : String? = null
        set(value) {
            field = value
            // A null name gives null initials, so onDraw draws no text.
            initials = value?.split(Regex("\\s"))
                ?.mapNotNull { it.firstOrNull()?.toString() }?.take(2)?.joinToString("")
            invalidate()
        }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        initials?.let {
            // The size is fixed in dp and set on every draw, so it does not follow the view's
            // height.
            paint.textSize = 22f.dpToPx()
            paint.getTextBounds(it, 0, it.length, bounds)
            canvas.drawText(
                it,
                width / 2.0f - bounds.centerX(),
                height / 2.0f - bounds.centerY(),
                paint
            )
        }
    }

    init {
        setStrokeWidth(0f)
    }

    fun setMode(mode: AvatarMode){
        when (mode) {
            AvatarMode.GREEN -> {
                val avatarColor = AvatarColor.entries
                // Clearing the image lets the coloured background and the initials show.
                setImageResource(0)
                paint.color = ContextCompat.getColor(context, R.color.avatar_green_primary)
                setStrokeWidth(0f)
                setBackgroundColor(ContextCompat.getColor(context, R.color.avatar_green_secondary))
                invalidate()
            }
            AvatarMode.RED -> {
                val avatarColor = AvatarColor.entries
                setImageResource(0)
                paint.color = ContextCompat.getColor(context, R.color.avatar_red_primary)
                setStrokeWidth(0f)
                setBackgroundColor(ContextCompat.getColor(context, R.color.avatar_red_secondary))
                invalidate()
            }
            else -> {}
        }
    }

    companion object {
        fun applyDefaultColor(view: PostAvatarView) {
            // The companion sits inside the class, so it can reach the private paint; a
            // transparent colour hides the initials.
            view.paint.color = ContextCompat.getColor(view.context, R.color.transparent)
            view.setStrokeWidth(0f)
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white_two))
            view.invalidate()
        }
    }
}
