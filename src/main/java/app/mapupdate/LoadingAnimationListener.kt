/*
 * Pushes ValueAnimator updates into a HandLineLoading view and redraws it. Type 0 copies the
 * animated value into progress; the cast throws if that value is not a Float. Any other type sets
 * lineLength from ConcatFormatter.interpolate, given the animated fraction, lineWidth minus
 * lineThickness, and lineThickness.
 */
package app.mapupdate

import android.animation.ValueAnimator
import app.format.ConcatFormatter
import com.steps.app.steps.v3.ui.views.HandLineLoading

class LoadingAnimationListener(
    val loading: HandLineLoading,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                loading.progress = (animation.animatedValue as Float)
                loading.invalidate()
            }

            else -> {
                val animatedFraction = animation.animatedFraction
                val lineThickness = loading.lineThickness
                loading.lineLength = ConcatFormatter.interpolate(
                    1,
                    animatedFraction,
                    loading.lineWidth - lineThickness,
                    lineThickness
                )
                loading.invalidate()
            }
        }
    }
}
