/*
 * Runs a finish callback when an animator ends, and also when it is cancelled unless flags is 0 or
 * 1.
 */
package app.ui.anim

import android.animation.Animator

class AnimatorFinishListener @JvmOverloads constructor(
    private val finish: () -> Unit,
    private val flags: Int = 2
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        finish()
    }
    /**
     * With the default flags of 2, finish also runs on cancel.
     */
    override fun onAnimationCancel(animation: Animator)  {
        // Variants 0 and 1 only finish on end, not on cancel.
        if (flags != 0 && flags != 1) {
            finish()
        }
    }
    override fun onAnimationRepeat(animation: Animator) {}
}
