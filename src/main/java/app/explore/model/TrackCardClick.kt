/*
 * Sends a card-click analytics event, choosing the event by name. It sends a recommend click or a
 * save click, each on the step-profile events' dispatcher. Both events use the card's id as both
 * locationId and stepId, an empty user state, and the current user's general status.
 */
package app.explore.model

import app.analytics2.sendRecommendClickedEvent
import app.analytics2.sendSaveClickedEvent
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext
import map.events.MapName

class TrackCardClick(
    private val viewModel: PinViewModel,
    private val card: MapPinCard,
    private val eventName: String
) {
    suspend operator fun invoke() {
        // Only the exact name "app_recommend_clicked" sends a recommend event. Every other name,
        // including unknown ones, is logged as a save click.
        when (eventName) {
            "app_recommend_clicked" -> {
                val searchState = viewModel.mapState as? RegularSearchAction
                // The click counts as from search only in a RegularSearchAction state whose card
                // shares this card's locationId(). If the search card is null, it matches only
                // when this card's locationId() is null too.
                val isFromSearch = searchState != null && card.locationId() == searchState.card?.locationId()
                with(viewModel.stepProfileEvents) {
                    withContext(dispatcher) {
                        // A missing user or missing status is sent as an empty string.
                        sendRecommendClickedEvent(
                            locationId = card.id,
                            userState = "",
                            userStatus = viewModel.getCurrentUser()?.userGeneralStatus ?: "",
                            payloadWriter = MapName(null, null),
                            recommendFrom = if (isFromSearch) "search" else "homeScreen_card",
                            stepId = card.id,
                        )
                    }
                }
            }

            else -> {
                with(viewModel.stepProfileEvents) {
                    withContext(dispatcher) {
                        // A null title or context name is sent as an empty string. The context
                        // type is passed as it is.
                        sendSaveClickedEvent(
                            locationId = card.id,
                            userState = "",
                            userStatus = viewModel.getCurrentUser()?.userGeneralStatus ?: "",
                            payloadWriter = MapName(null, null),
                            savedFrom = "homeScreen_card",
                            stepId = card.id,
                            stepName = card.cardData.title ?: "",
                            saveContext = card.contextName ?: "",
                            saveContextType = card.contextType,
                        )
                    }
                }
            }
        }
    }
}
