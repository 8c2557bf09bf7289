/*
 * A callable for deferred view work: branch 0 closes the fragment, and any other branch hides the
 * loading overlay and calls c on its shimmer.
 */
package app.map.scene

import android.view.View

class DeferredViewAction(
    private val scene: OneStepMapFragment,
    private val branch: Int
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                scene.closeFragment()
            }
            else -> {
                scene.binding!!.loading.root.visibility = View.GONE
                scene.binding!!.loading.shimmer.c()
            }
        }
    }
}
