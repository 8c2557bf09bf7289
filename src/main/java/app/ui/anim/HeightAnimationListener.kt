/*
 * Sets a view's height from an animator's Int value each frame; both flags branches do the same.
 */
package app.ui.anim

import android.animation.ValueAnimator
import android.view.View

internal class HeightAnimationListener(
    private val view: View,
    private val flags: Int
) :ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator){
        when(flags){
            0 -> {
                val layoutParams = view.layoutParams
                layoutParams.height = animation.getAnimatedValue() as Int
                // Setting the height field alone does not lay out the view again; requestLayout
                // makes the new height apply.
                view.requestLayout()
            }
            else->{
                val layoutParams = view.layoutParams
                val `val` = animation.animatedValue as Int
                layoutParams.height = `val`
                view.requestLayout()
            }
        }
    }
}
