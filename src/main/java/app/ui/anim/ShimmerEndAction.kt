package app.ui.anim

import android.view.View
import app.map.scene.OneStepMapFragment

/**
 * Runs when a shimmer's slide-out ends. Kind 10: the one-step map's shimmer card, once off screen,
 * is hidden.
 */
class ShimmerEndAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as OneStepMapFragment).binding.shimmerCard.root.visibility = View.GONE
        }
    }
}
