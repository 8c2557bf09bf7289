/*
 * Handles a tap on a place card in three steps. It saves the recommended place, marks the card as
 * selected in the view model, and then emits an event that opens the place with its tracking data.
 * The steps run in that order because the save suspends until it finishes.
 */
package app.explore.model

import app.place.PlaceParams
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext

class SelectPlaceFromCard(
    private val viewModel: PinViewModel,
    private val card: MapPinCard,
    private val eventName: String
) {

    suspend operator fun invoke() {
        with(viewModel) {
            // The save runs on the view model's IO dispatcher and must finish before the card is
            // selected.
            withContext(ioDispatcher) {
                SelectRecommendationPlace(
                    viewModel = viewModel,
                    card = card
                ).invoke()
            }
            viewModel.selectCard(card, true)
            // Only these two map states count as a tap on the home screen itself. Any other state
            // is tracked as a tap reached via search.
            val trackStatus = if (viewModel.mapState is PinCardObserveContinuation
                || viewModel.mapState is PinCardLookupRequest
            ) "home_screen_place" else "home_screen_place_via_search"
            // trySend does not suspend. If the channel cannot accept the event, it is dropped
            // without an exception.
            viewModel.eventChannel.trySend(
                OpenStepOnClick(
                    placeParams = PlaceParams(targetMapId = card.cardData.targetMapId,
                        recCard = card.id,
                        contextId = card.contextId,
                        contextType = card.contextType,
                        click = eventName,
                        trackStatus = trackStatus,
                        recContext = card.recContext,
                        categoryId = card.categoryId)
                )
            )
        }
    }
}
