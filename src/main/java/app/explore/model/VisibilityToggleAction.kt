/*
 * A no-argument function that shows or hides the home steps list. The animate flag only decides
 * whether the bottom sheet expands or collapses. Hiding also resets the fragment and cancels the
 * search and load jobs.
 */
package app.explore.model

import app.binding.HomeBinding
import app.ui.util.ViewHelpers

class VisibilityToggleAction(
    private val show: Boolean,
    private val animate: Boolean,
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        if (show) {
            if (animate) fragment.getBottomSheetController()?.expand()
            val rv = (fragment.binding!! as HomeBinding).rvStepsList
            ViewHelpers.fadeIn(rv)
        } else {
            if (animate) fragment.getBottomSheetController()?.collapse()
            fragment.resetState()
            val viewModel = fragment.getHomeViewModel()
            viewModel.searchJob?.cancel(null)
            viewModel.loadJob?.cancel(null)
            val rv = (fragment.binding!! as HomeBinding).rvStepsList
            ViewHelpers.fadeOut(rv)
        }
        // Both branches end here: showing sets the sheet to HIDE, and hiding sets it to PREVIOUS.
        fragment.getHomeViewModel().isSearchActive = show
        fragment.getHomeViewModel().setSheetVisibility(if (show) SheetState.HIDE else SheetState.PREVIOUS)
    }
}
