package app.presenter

import com.steps.app.steps.v3.ui.model.search.Search
import mapsearch.SearchByLocationFragment

/**
 * The search-by-location results' listener: a tapped result is selected in the screen's view
 * model, with no typed query.
 */
class SearchPresenter(private val fragment: SearchByLocationFragment) {
    fun onSearchClicked(search: Search) = fragment.viewModel.onSearchSelected(search, null)
}
