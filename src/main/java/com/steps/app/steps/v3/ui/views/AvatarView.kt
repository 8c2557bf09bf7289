/*
 * Draws a user's initials centred over a shapeable image, with colours chosen through applyColor
 * or applyDefaultColor. Setting userName recomputes the initials, and a size change rescales the
 * text. Both then feed onDraw, which measures the text each time to centre it.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import avatar.AvatarColor
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import kotlin.properties.Delegates
import androidx.core.content.res.ResourcesCompat

class AvatarView(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeableImageView(context, attrs) {

    private var initials: String? = null
    private val paint = Paint().apply {
        isAntiAlias = true
        typeface = ResourcesCompat.getFont(context, R.font.inter_medium)
    }
    private val bounds = Rect()
    var textColor: Int? by Delegates.observable<Int?>(null) { _, _, _ -> invalidate() }

    var userName : String = ""
    set(value) {
        field = value
        // Splitting on single whitespace characters leaves empty parts for repeated spaces, and
        // mapNotNull drops them; "Ada  Lovelace King" gives "AL". An empty name yields "", which
        // draws nothing visible.
        initials = value.split(Regex("\\s"))
            .mapNotNull { it.firstOrNull()?.toString() }.take(2).joinToString("")
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        initials?.let {
            paint.getTextBounds(it, 0, it.length, bounds)
            // Subtracting the bounds' centre rather than half the text width corrects for the
            // glyphs' offset from the drawing origin, so the ink is centred both horizontally and
            // vertically.
            canvas.drawText(
                it,
                width / 2.0f - bounds.centerX(),
                height / 2.0f - bounds.centerY(),
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Text size follows the view height: a 42px-tall view gets 20px text.
        paint.textSize = h / 2.1f
    }
    init {
        setStrokeWidth(0f)
    }

    /**
     * hasImage - Show the stroke in case the user has an image in the avatar
     */
    fun applyDefaultColor(circleResId :Int, hasImage :Boolean){
        // A transparent paint hides the initials, so only the white_two background shows.
        paint.color = ContextCompat.getColor(context, R.color.transparent)
        // Without an image the stroke width is cleared; with one only the stroke colour is set and
        // the width stays as it was.
        if(!hasImage){
            setStrokeWidth(0f)
        }else{
            setStrokeColorResource(circleResId)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.white_two))
        invalidate()
    }

    //hasImage -  Show stroke in case the user has an image in the avatar
    fun applyColor(
        color: AvatarColor,
        hasImage :Boolean,
        avatarStrokeColor :Int){
        // The AvatarColor's primary colour paints the initials and its secondary colour fills the
        // background.
        paint.color = ContextCompat.getColor(context, color.primary )
        if(!hasImage){
            setStrokeWidth(0f)
        }else{
            setStrokeColorResource(avatarStrokeColor)
        }
        setBackgroundColor(ContextCompat.getColor(context, color.secondary))
        invalidate()
    }
}
