package app.explore.model

import com.steps.app.steps.v3.domain.model.ExploreModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import app.util5.ErrorMapper

/**
 * [ExploreMapsLoader] - Class
 *
 * Loads maps data from the explore endpoint.
 *
 * Handles:
 * - Loading indicator display
 * - Category ID resolution for API call
 * - Cursor-based pagination
 * - WIP area state management
 * - Loading visual feedback on existing list items
 * - Error handling with sheet error state
 *
 * Usage:
 * ```
 * val loader = ExploreMapsLoader(viewModel, latLng, query, append, radius)
 * loader.load()
 * ```
 *
 * @param viewModel The parent [MapViewModel] instance
 * @param geoLatLng The geographic coordinates
 * @param query The search query text
 * @param append Whether to append to existing data (pagination)
 * @param radius The search radius
 */
class ExploreMapsLoader(
    private val viewModel: MapViewModel,
    private val geoLatLng: LatLng,
    private val query: String,
    private val append: Boolean,
    private val radius: Double
) {
    suspend fun load() {
        // Works on a copy so the live value is not mutated in place. With no current value it
        // starts from an empty list.
        val mapsNew = viewModel.locationLiveData.value?.toMutableList() ?: mutableListOf()
        // The loading marker is posted before the fetch so the list gives feedback while the
        // request runs.
        viewModel.addLoading(mapsNew, true)
        viewModel.locationLiveData.postValue(mapsNew.toList())
        viewModel.sheetVisibility.postValue(ShowExploreLoader(true))

        // Friends and saved selections are loaded without a category filter
        val selector = viewModel.categorySelector
        // A category filter is sent unless the selector is a CategoryMapSelector whose category is
        // friends or saved.
        val categoryID: String? = if (selector !is CategoryMapSelector || !selector.category.isFriendsOrSaved()) {
            viewModel.categorySelector.selectedCategory()?.id
        } else {
            null
        }
        val result = viewModel.repository.fetch(geoLatLng, query, categoryID)
        // The loading marker is removed before branching, so both the success and error paths post
        // a list without it.
        viewModel.addLoading(mapsNew, false)
        val model: ExploreModel?
        when (result) {
            is ResultWrapper.Success -> {
                model = result.data
                // The cursor is always replaced by this response's value, so null data clears it.
                viewModel.cursor = result.data?.cursor
                // A fresh load replaces the existing items; with append the new page is added
                // after them.
                if (!append) {
                    mapsNew.clear()
                }
                mapsNew.addAll(model?.maps.orEmpty())
                viewModel.setLocationState(
                    isWipAreaData = model?.isWipArea == true,
                    radius = radius
                )
            }

            is ResultWrapper.GenericError -> {
                // On error the earlier items stay, minus the loading marker. The return skips the
                // WIP update and ClearEvent.
                viewModel.locationLiveData.postValue(mapsNew.toList())
                viewModel.sheetVisibility.postValue(ShowExploreLoader(false))
                viewModel.sheetVisibility.postValue(
                    ErrorState(
                        ErrorMapper.map(
                            viewModel.errorManager,
                            result.error
                        )
                    )
                )
                return
            }
        }

        // A null model counts as not a WIP area.
        val wipArea = model?.isWipArea == true
        viewModel.applyWip(mapsNew, wipArea, model?.sheetTitle.orEmpty())
        viewModel.sheetVisibility.postValue(ShowExploreLoader(false))
        viewModel.locationLiveData.postValue(mapsNew.toList())
        // ClearEvent is sent only for fresh loads, never when paginating.
        if (!append) {
            viewModel.sheetVisibility.postValue(ClearEvent)
        }
    }
}
