/*
 * A callable that makes the given animation view INVISIBLE, which keeps its layout space unlike
 * GONE; both branch values take this same path.
 */
package app.map.scene

import android.view.View
import com.airbnb.lottie.LottieAnimationView

class HideViewAction(
    private val animationView: LottieAnimationView,
    private val branch: Int
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                animationView.visibility = View.INVISIBLE
            }
            else -> {
                animationView.visibility = View.INVISIBLE
            }
        }
    }
}
