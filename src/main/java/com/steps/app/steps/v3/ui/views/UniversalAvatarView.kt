/*
 * Shows an image in a shaped image view and, when displayText is set, draws that text centred over
 * it in bold Roboto, sized by AnalyticsLogger.toScaledPixels(24).
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R

import fonts.TypefaceLoader

import utils.AnalyticsLogger

import widgets.UserNameDelegate

class UniversalAvatarView
constructor(
  context: Context,
  attrs: AttributeSet?,
) : ShapeableImageView(context, attrs) {
  private val textPaint = Paint().apply {
    isAntiAlias = true
    typeface = TypefaceLoader.load(R.font.roboto_bold, context)
  }
  private val textBounds = Rect()

  // Text drawn in the centre of the avatar.
  @JvmField
  var displayText: String? = null

  var userName: String? by UserNameDelegate(this, 2)

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Nothing is drawn over the image when displayText is null.
    val text = displayText ?: return
    val paint = textPaint
    paint.setTextSize(AnalyticsLogger.toScaledPixels(24.0f))
    // getTextBounds measures from the baseline origin, so subtracting the bounds' centre from the
    // view's centre puts the glyphs' visual middle at the view's middle.
    paint.getTextBounds(text, 0, text.length, textBounds)
    canvas.drawText(
      text,
      width.toFloat() / 2.0f - textBounds.centerX(),
      height.toFloat() / 2.0f - textBounds.centerY(),
      paint
    )
  }
}
