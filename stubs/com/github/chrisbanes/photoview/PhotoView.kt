// Stand-in for the zoomable image view of PhotoView (com.github.chrisbanes:PhotoView, not served
// here): an ImageView that scales and pans its image by a matrix, on pinch, drag and the scale
// calls, and tells its listeners.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

fun interface OnMatrixChangedListener { fun onMatrixChanged(rect: RectF) }

fun interface OnScaleChangedListener { fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) }

fun interface OnViewDragListener { fun onDrag(dx: Float, dy: Float) }

fun interface OnSingleFlingListener { fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean }

/** The gesture handling of a [PhotoView]: its matrix, scale bounds and listeners. */
class PhotoViewAttacher(private val view: PhotoView) {
    val suppMatrix = Matrix()
    var minimumScale = 1f
    var mediumScale = 1.75f
    var maximumScale = 3f
    var matrixChangeListener: OnMatrixChangedListener? = null
    var scaleChangeListener: OnScaleChangedListener? = null
    var viewDragListener: OnViewDragListener? = null
    var singleFlingListener: OnSingleFlingListener? = null

    val scale: Float
        get() = FloatArray(9).also { suppMatrix.getValues(it) }[Matrix.MSCALE_X]

    private val gestures = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            viewDragListener?.onDrag(-distanceX, -distanceY)
            suppMatrix.postTranslate(-distanceX, -distanceY)
            apply()
            return true
        }

        // A fling only reaches the listener and the image stays put, unlike PhotoView, which
        // flings the image.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
            singleFlingListener?.onFling(e1, e2, velocityX, velocityY) ?: false
    })

    private val scaleGestures = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = detector.scaleFactor
            if (scale * factor in minimumScale..maximumScale) {
                scaleChangeListener?.onScaleChange(factor, detector.focusX, detector.focusY)
                suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                apply()
            }
            return true
        }
    })

    /**
     * No double-tap zoom is set up by default here; PhotoView itself steps through its medium and
     * maximum scales on double tap.
     */
    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener) = gestures.setOnDoubleTapListener(listener)

    /**
     * Sets the scale with no check against the minimum and maximum, where PhotoView throws for a
     * scale outside that range.
     */
    fun setScale(newScale: Float, focusX: Float, focusY: Float) {
        suppMatrix.setScale(newScale, newScale, focusX, focusY)
        apply()
    }

    fun onTouch(event: MotionEvent): Boolean {
        scaleGestures.onTouchEvent(event)
        if (!scaleGestures.isInProgress) gestures.onTouchEvent(event)
        return true
    }

    private fun apply() {
        view.imageMatrix = suppMatrix
        val rect = RectF()
        view.drawable?.let { rect.set(0f, 0f, it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat()) }
        suppMatrix.mapRect(rect)
        matrixChangeListener?.onMatrixChanged(rect)
    }
}

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    val attacher = PhotoViewAttacher(this)

    init {
        scaleType = ScaleType.MATRIX
    }

    val scale: Float get() = attacher.scale

    /**
     * These scale setters take any value, where PhotoView throws unless minimum < medium <
     * maximum.
     */
    var minimumScale: Float
        get() = attacher.minimumScale
        set(value) { attacher.minimumScale = value }

    var mediumScale: Float
        get() = attacher.mediumScale
        set(value) { attacher.mediumScale = value }

    var maximumScale: Float
        get() = attacher.maximumScale
        set(value) { attacher.maximumScale = value }

    fun setScale(scale: Float) = attacher.setScale(scale, width / 2f, height / 2f)

    /** Scales to [scale] around ([focusX], [focusY]); the change is applied at once, animated or not. */
    fun setScale(scale: Float, focusX: Float, focusY: Float, animate: Boolean) = attacher.setScale(scale, focusX, focusY)

    fun setOnMatrixChangeListener(listener: OnMatrixChangedListener?) { attacher.matrixChangeListener = listener }

    fun setOnScaleChangeListener(listener: OnScaleChangedListener?) { attacher.scaleChangeListener = listener }

    fun setOnViewDragListener(listener: OnViewDragListener?) { attacher.viewDragListener = listener }

    fun setOnSingleFlingListener(listener: OnSingleFlingListener?) { attacher.singleFlingListener = listener }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = attacher.onTouch(event)
}
