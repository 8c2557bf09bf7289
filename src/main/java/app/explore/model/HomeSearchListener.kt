/*
 * Forwards search-bar and tab events from the home screen to the explore view model. Each search
 * lifecycle callback becomes an updateSearchStatus call with a matching SearchStatus value.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.search.Search
import app.explore.slider.TabItem
import app.map3.SearchStatus
import app.map3.SearchListener
import explore.TabListener
import app.map.search.h0

/**
 * Listener for communication between the search bar component and the explore screen
 */
class HomeSearchListener(
    private val fragment: HomeFragment
) : SearchListener, TabListener {

    override fun onTabSelected(tab: TabItem) {
        fragment.exploreViewModel.selectTab(tab)
    }

    override fun onSearchCanceled() {
        // Cancel has no coordinates, unlike start and finish, so null is passed as the location.
        fragment.exploreViewModel.updateSearchStatus(null, SearchStatus.CANCELED)
    }

    override fun onSearchStarted(latLng: LatLng) {
        fragment.exploreViewModel.updateSearchStatus(latLng, SearchStatus.STARTED)
    }

    override fun onSearchFinished(latLng: LatLng) {
        fragment.exploreViewModel.updateSearchStatus(latLng, SearchStatus.FINISHED)
    }

    override fun onSearchChanged(search: Search) {
    }

    override fun onSearchSelected(search: Search) {
        fragment.exploreViewModel.resolveSearchAsync(search)
        // The selection is reported under the screen name "Home Screen", with the third argument
        // left empty.
        fragment.searchViewModel.value.onSearchSelected(
            search,
            "Home Screen",
            ""
        )
        fragment.binding.exploreSlider.binding.recyclerView.h0(0)
    }
}
