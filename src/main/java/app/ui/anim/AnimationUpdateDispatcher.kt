/*
 * Routes each ValueAnimator frame to one of seven updates picked by kind: view alpha, a
 * bottom-sheet drawable offset, alpha on two members of a Y3.r_2, an animated fraction, a drawable
 * invalidation, tab-strip scrolling, or a text-input collapse fraction. target must have the type
 * that kind casts to, and the animator's value must match as well (Float for most kinds, Int for
 * kind 5), or the cast throws on the first frame.
 */
package app.ui.anim

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

class AnimationUpdateDispatcher(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animation: ValueAnimator)
    {
        when (kind)
        {
            0 ->
            {
                val alpha = animation.animatedValue as Float
                (target as View).alpha = alpha
            }
            1 ->
            {
                val slideOffset = animation.animatedValue as Float
                val drawable = (target as BottomSheetBehavior<*>).i
                drawable?.o(slideOffset)
            }
            2 ->
            {
                // Maps the 0..1 float onto 0..255; for example 0.5 gives 127, because toInt
                // truncates.
                val alpha = ((animation.animatedValue as Float) * 255).toInt()
                val mockView = target as Y3.r_2
                mockView.c.setAlpha(alpha)
                mockView.d.setAlpha(alpha)
                mockView.s.invalidate()
            }
            3 ->
            {
                val fraction = animation.animatedFraction
                (target as Y3.y_2).m = fraction
            }
            4 -> (target as b6.d_2).invalidateSelf()
            5 ->
            {
                val scrollX = animation.animatedValue as Int
                (target as TabLayout).scrollTo(scrollX, 0)
            }
            else ->
            {
                val collapsedFraction = animation.animatedValue as Float
                (target as TextInputLayout).x1.k(collapsedFraction)
            }
        }
    }
}
