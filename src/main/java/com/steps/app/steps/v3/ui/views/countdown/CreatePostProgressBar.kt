/*
 * A progress bar that marks a long-pressed map point: updatePosition records the LatLng in
 * pressState, moves the view it holds to the given coordinates, restarts its animator and then
 * reports the point to the long-press listener. pressState is built around this view, and
 * detaching hides the held view and cancels the animator.
 */
package com.steps.app.steps.v3.ui.views.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import longpress.ProgressHolder
import longpress.SearchListener
import pressanimation.ExpandAnimatorHolder

class CreatePostProgressBar : ProgressBar {
    @JvmField
    val pressState = ExpandAnimatorHolder(ProgressHolder(this))

    @JvmField
    var longPressListener: SearchListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The move uses zero duration, so the view lands at once. The animator is cancelled before the
     * view is shown and restarted, so a press during a running animation begins it again.
     */
    fun updatePosition(x: Float, y: Float, latLng: LatLng) {
        pressState.latLng = latLng
        pressState.holderRef.get()?.view?.animate()?.x(x)?.y(y)?.setDuration(0)?.start()
        val animator = pressState.animator
        animator.cancel()
        pressState.holderRef.get()?.view?.visibility = View.VISIBLE
        animator.start()
        longPressListener?.onLongPress(latLng)
    }

    override fun onDetachedFromWindow() {
        pressState.holderRef.get()?.view?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
            }
        }
        pressState.animator.cancel()
        super.onDetachedFromWindow()
    }

    fun setLongPressListener(longPressListener: SearchListener) {
        this.longPressListener = longPressListener
    }
}
