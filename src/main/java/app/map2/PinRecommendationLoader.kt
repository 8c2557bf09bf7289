/*
 * Queries recommendations for the single place behind a pin card. On success it opens the first
 * slider for that card, and on a generic error it posts an error state. In every case it then
 * calls showSearchResultCard for the pin with false.
 */
package app.map2

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.slider.orDefault
import app.util6.AppHelpers

class PinRecommendationLoader(
    private val pinCard: MapPinCard,
    private val viewModel: MapViewModel
) {
    suspend fun load() {
        // A missing location id becomes an empty string, so the query always gets a one-element
        // list.
        val singlePlaceId = pinCard.locationId().orEmpty()
        val placeIds = listOf(singlePlaceId)
        when (
            val result = AppHelpers.executeQuery(
                repository = viewModel.mapPlacesRepository,
                placeIds = placeIds,
                mapId = viewModel.mapState.map.id,
                networkSection = "map",
                problemPlaceId = viewModel.getCurrentMapId(),
                recommendationContext = pinCard.recContext
            )
        ) {
            is ResultWrapper.Success -> {
                // If no slider is returned, the null from firstOrNull goes through orDefault, so
                // onSliderCardClicked still receives a slider.
                val slider = result.value.firstOrNull().orDefault()
                viewModel.onSliderCardClicked(pinCard, slider)
            }
            is ResultWrapper.GenericError -> {
                viewModel.navigationEvents.postValue(ErrorState(result.error))
            }
        }
        viewModel.showSearchResultCard(pinCard, false)
    }
}
