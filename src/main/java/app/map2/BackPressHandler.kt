/*
 * Animation callback that dispatches a back press through the StepListFragment's activity once an
 * animation ends.
 */
package app.map2

import app.ui.anim.AnimationCallback

class BackPressHandler(
    val fragment: StepListFragment,
    val kind: Int, // 1 also resets the map view model first; every other value only goes back
) : AnimationCallback {

    override fun onAnimationEnd() {
        val fragment = fragment
        // Kind 0 and every value other than 1 behave the same; only kind 1 calls
        // mapViewModel.reset(), and it does so before going back.
        when (kind) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                fragment.mapViewModel.reset()
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
