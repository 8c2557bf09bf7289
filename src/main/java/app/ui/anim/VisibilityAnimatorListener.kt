package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Ends a block's height animation: [kind] 0 (collapsed) leaves it gone, any other (expanded) gives
 * it back the height of its content.
 */
class VisibilityAnimatorListener(private val view: View, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            view.visibility = View.GONE
        } else {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }
}
