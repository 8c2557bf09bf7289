package app.map3

import app.explore.slider.TabItem
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.search.Search

/** Told by the home's search bar and the explore slider's tabs what the user does there (HomeSearchListener). */
interface SearchListener {
    fun onTabSelected(tab: TabItem)

    fun onSearchCanceled()

    fun onSearchStarted(latLng: LatLng)

    fun onSearchFinished(latLng: LatLng)

    fun onSearchChanged(search: Search)

    fun onSearchSelected(search: Search)
}
