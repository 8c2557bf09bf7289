package app.ui.anim

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.ui.countdown.ProgressListener
import app.ui.expand.ExpandAnimatorHolder
import com.mapbox.maps.threading.AnimationThreadController
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.views.LinearProgressView
import kotlin.jvm.internal.Ref

/**
 * Update listener whose behaviour is selected by [flags]; [state] and [state1] are the objects that variant works on.
 */
class AnimatorUpdateHandler (
    private val flags: Int ,
    private val state:Any?,
    private val state1: Any?,
):ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.getAnimatedValue()
        // Each variant casts state, state1 and the animated value to its own types; a mismatch
        // throws ClassCastException.
        when(flags){
            // Animate the width of a view.
            0->{
                val layoutParams = state as ViewGroup.LayoutParams
                val view = state1 as View
                layoutParams.width = animatedValue as Int
                // Reassigning layoutParams requests a new layout; changing width alone would not.
                view.layoutParams = layoutParams
            }
            // Forward the camera animator update to the main thread.
            1-> {
                val animatorOwner = state as Z9.k
                val cameraAnimator = state1 as aa.d_2<*>
                // The work is posted to the main thread, so it runs after this callback returns.
                AnimationThreadController.postOnMainThread(Z9.g_2(animatorOwner, cameraAnimator, animation, 0))
            }

            // Move the linear progress view along its width.
            2->{
                val widthWithMargin = state as Ref.FloatRef
                val linearProgressView = state1 as LinearProgressView
                // Recomputed every frame, so a resize during the animation takes effect. Without
                // MarginLayoutParams the margin counts as 0. For example, width 300 and marginEnd
                // 20 give 280, and a fraction of 0.5 puts x at 140.
                widthWithMargin.element = (linearProgressView.measuredWidth -
                        ((linearProgressView.layoutParams
                                as? ViewGroup.MarginLayoutParams)
                    ?.marginEnd ?: 0)).toFloat()

                linearProgressView.x = (widthWithMargin.element * (animatedValue as Float))
            }

            else->{
                val listener = state as ProgressListener
                val holder = state1 as ExpandAnimatorHolder
                // Truncates, so 0.996 gives 99.
                val atInt = (100 * (animatedValue as Float)).toInt()
                listener.progressBar.setProgress(atInt)
                // atInt / 100 == 1 holds for any atInt from 100 to 199, so the bar hides once the
                // animated value reaches 1.0.
                if (atInt / 100 == 1) {
                    // Do not show linear progress view as we are done searching.
                    val progressBar = listener.progressBar
                    if (progressBar.visibility == View.VISIBLE) progressBar.visibility = View.GONE
                    val latLng = holder.latLng as LatLng?
                    latLng?.let {
                        // This fires on every update frame that reaches 100, not only once; a null
                        // latLng skips it.
                        progressBar.longPressListener?.onLongPress(latLng = it)
                    }
                }
            }
        }
    }
}
