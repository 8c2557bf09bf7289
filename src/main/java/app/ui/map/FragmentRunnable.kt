/*
 * Action callback on a CardListFragment: every kind closes the fragment, and kind 0 first hands
 * the last camera target and zoom to the view model's updateCameraPosition.
 */
package app.ui.map

import app.common.ActionListener

final class FragmentRunnable(private val f: CardListFragment, private val kind: Int) : ActionListener {

    override fun onAction() {
        when (kind) {
            0 -> {
                f.viewModel.updateCameraPosition(f.lastParams.currentTarget, f.lastParams.zoom, true)
                f.closeFragment()
            }
            1 -> f.closeFragment()
            else -> f.closeFragment()
        }
    }

}
