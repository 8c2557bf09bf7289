/*
 * Forwards the search screen's category, explore, filter and animation callbacks to
 * MapSearchFragment to clear the search, confirm clearing history, toggle the map and close. It
 * holds no state, and each callback works through owner.
 */
package app.mapsearch.ui

import app.filter.FilterCallbacks
import app.search.ClearHistoryConfirmationDialog
import app.sheet2.FragmentTransactions
import app.ui.anim.AnimationCallbacks
import app.ui.util.ViewHelpers.hideKeyboard
import explore.CategoryClickListener
import explore.ExploreSectionListener

class ScreenCallbacks(val owner: MapSearchFragment) :
    CategoryClickListener,
    ExploreSectionListener,
    FilterCallbacks,
    AnimationCallbacks {

    override fun onSearchCleared() {
        with(owner) {
            // The keyboard is hidden before the fixed query is submitted.
            hideKeyboard(binding!!.etSearch)
            viewModel.submitQuery("Tapped")
        }
    }

    override fun onShowDialog() {
        with(owner) {
            FragmentTransactions().addFragment(
                ClearHistoryConfirmationDialog(),
                parentFragmentManager,
            )
        }
    }

    override fun onToggle(b: Boolean) {
        with(owner) {
            whenBound { setMapViewVisible(b) }
        }
    }

    override fun onClose() {
        with(owner) {
            closeFragment()
        }
    }
}
