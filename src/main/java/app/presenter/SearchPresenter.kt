package app.presenter

import app.ui.util.ViewHelpers
import com.steps.app.steps.v3.ui.model.search.Search
import mapsearch.SearchByLocationFragment

/**
 * The search-by-location results' listener: a tapped result hides the keyboard, shows the
 * create-place progress and is selected in the screen's view model, with no typed query.
 */
class SearchPresenter(val fragment: SearchByLocationFragment) {
    fun onSearchClicked(search: Search) {
        ViewHelpers.hideKeyboard(fragment.binding.etSearch)
        fragment.setCreatePlaceVisible(true)
        fragment.viewModel.onSearchSelected(search, null)
    }
}
