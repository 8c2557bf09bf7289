package app.explore.model

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.slider.orDefault
import app.util6.AppHelpers

/**
 * [MapResultContinuation] - Class
 *
 * Handles map pin card tap: loads recommendation slider data + emits navigation.
 *
 * Performs:
 * - Emits loading event (PinCardEvent with isLoading=true)
 * - Fetches recommendation data via AppHelpers.loadRecommendations
 * - Updates pin card with the first recommendation slider data
 * - Emits navigation intent (StepItem)
 * - Emits loading complete event (PinCardEvent with isLoading=false)
 *
 * Usage:
 * ```
 * val continuation = MapResultContinuation(viewModel, pinCard, latLng)
 * continuation.run()
 * ```
 *
 * @param viewModel The parent [MapViewModel] instance
 * @param pinCard The selected map pin card
 * @param latLng The location
 */
class MapResultContinuation(
    private val viewModel: MapViewModel,
    private val pinCard: MapPinCard,
    private val latLng: LatLng
) {
    suspend fun run() {
        // The loading event is paired with the false event at the end, so the card stays loading
        // through both the fetch and the navigation.
        viewModel.userEvents.postValue(PinCardEvent(pinCard, true))
        // Only this card's id is requested, filtered by the currently selected category.
        val recommendations = AppHelpers.loadRecommendations(
            repository = viewModel.recommendationRepository,
            sliderIds = listOf(pinCard.id),
            loadStrategy = viewModel.recommendationStrategy(),
            categoryID = viewModel.categorySelector.selectedCategory()?.id,
            source = pinCard.recContext
        )
        // An empty success list falls back to orDefault(). An error posts an error state but does
        // not stop navigation below.
        when (recommendations) {
            is ResultWrapper.Success -> viewModel.applyRecommendation(
                pinCard,
                recommendations.value.firstOrNull().orDefault()
            )

            is ResultWrapper.GenericError ->
                viewModel.eventChannel.postValue(ErrorState(recommendations.error))
        }

        // Walk is true only when a CategoryMapSelector is active.
        val walk: Boolean = viewModel.categorySelector is CategoryMapSelector
        viewModel.showStep(StepItem(pinCard, latLng, false, walk))
        viewModel.userEvents.postValue(PinCardEvent(pinCard, false))
    }
}
