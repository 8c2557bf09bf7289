/*
 * Handles taps on a page's PhotoView. A double tap toggles zoom between the view's medium and
 * minimum scale, centred on the tap point. Single taps are returned unhandled.
 */
package app.imageviewer

import android.view.GestureDetector
import android.view.MotionEvent
import app.binding.CardVariantBinding
import kotlin.math.round

class PhotoTapListener(
    private val binding: CardVariantBinding,
) : GestureDetector.OnDoubleTapListener {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {

        try {
            val photoView = try {
                binding.ivImage
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Any ArrayIndexOutOfBoundsException here or below ends handling, and the double
                // tap is still reported as consumed.
                return true
            }

            // Scales are compared rounded to two decimals
            val scale = try {
                // Rounding to two decimals turns, for example, 2.9999 into 3.0. That lets a scale
                // that settled near medium count as reached.
                round(binding.ivImage.scale.toDouble() * 100) / 100.0
            } catch (e: ArrayIndexOutOfBoundsException) {
                return true
            }

            val x = e.x
            val y = e.y

            // Zoom in to medium scale, or back out to minimum scale once reached
            if (scale < round(photoView.mediumScale.toDouble() * 100) / 100.0) {
                photoView.setScale(photoView.mediumScale, x, y, true)
            } else {
                photoView.setScale(photoView.minimumScale, x, y, true)
            }
        } catch (exc: ArrayIndexOutOfBoundsException) {
            return true
        }

        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

}
