package app.map2

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext

/**
 * Updates the pin cards on the view model's dispatcher, then publishes them as search results.
 */
class ShowPinCardsLambda(
    private val viewModel: MapViewModel,
    private val pinCards: MutableList<MapPinCard>,
    private val card: MapPinCard?,
    private val latLng: LatLng?,
    private val expanded: Boolean
) {
    suspend operator fun invoke() {
        withContext(viewModel.defaultDispatcher) {
            // withContext suspends until SearchAreaTask finishes, so the next line sees its final
            // result.
            SearchAreaTask(pinCards, card, latLng, expanded, viewModel).invoke()
        }
        // toList posts a snapshot, so later changes to pinCards don't reach observers.
        viewModel.searchResultsLiveData.value = StepListWrapper(pinCards.toList(), false)
    }
}
