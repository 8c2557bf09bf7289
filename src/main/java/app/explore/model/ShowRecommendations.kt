/*
 * Shows a card's recommendations in the view model and then syncs the new card with the original
 * one. The sync runs on the view model's default dispatcher. The caller's loading flag and
 * location are passed straight into the displayed item.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext

class ShowRecommendations(
    private val viewModel: PinViewModel,
    private val card: MapPinCard,
    private val userLocation: LatLng,
    private val isRecommendationsLoading: Boolean,
    private val originalCard: MapPinCard
) {

    suspend operator fun invoke() {
        val isCategorySelected: Boolean

        with(viewModel) {
            // Category selection is judged only by whether the map state is a CategoryMapSelector
            // at this moment.
            isCategorySelected = mapState is CategoryMapSelector
        }
        viewModel.showCardsFromList(
            StepItem(
                model = card,
                userLocation = userLocation,
                isRecommendationsLoading = isRecommendationsLoading,
                isCategorySelected = isCategorySelected
            )
        )
        // The sync starts only after the cards have been handed to showCardsFromList.
        withContext(viewModel.defaultDispatcher) {
            PinCardSyncAction(
                stepPlace = originalCard,
                newStep = card,
                viewModel = viewModel
            ).invoke()
        }
    }
}
