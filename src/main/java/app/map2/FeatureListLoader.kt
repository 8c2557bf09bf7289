/*
 * Refills the view model's recommendation sliders for a fixed list of feature ids. It runs one
 * places query and copies a successful result into the shared list; any other result leaves the
 * list empty.
 */
package app.map2

import app.util6.AppHelpers
import com.steps.app.steps.v3.domain.model.ResultWrapper

class FeatureListLoader(
    private val viewModel: MapViewModel,
    private val featureIds: List<String>,
    private val recommendationContext: String?
) {
    suspend fun load() {
        // The list is cleared before the query, so a failed query does not leave the previous
        // sliders in place.
        viewModel.recommendationSliders.clear()
        val mapId = viewModel.getCurrentMapId()
        val problemPlaceId = viewModel.getCurrentMapId()
        val result = AppHelpers.executeQuery(
            repository = viewModel.mapPlacesRepository,
            placeIds = featureIds,
            mapId = mapId,
            networkSection = "map",
            problemPlaceId = problemPlaceId,
            recommendationContext = recommendationContext
        )
        when (result) {
            is ResultWrapper.Success -> {
                viewModel.recommendationSliders.addAll(result.value)
            }
            else -> Unit
        }
    }
}
