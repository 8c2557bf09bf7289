package app.explore.model

import app.analytics2.SendRecommendClickedEvent
import app.analytics2.SendSaveClickedEvent
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext
import map.events.MapName

class TrackCardClick(
    private val viewModel: PinViewModel,
    private val card: MapPinCard,
    private val eventName: String
) {
    suspend operator fun invoke() {
        // Only "app_recommend_clicked" sends the recommend event; every other name, including an
        // empty one, sends the save-clicked event.
        when (eventName) {
            "app_recommend_clicked" -> {
                val searchState = viewModel.mapState as? RegularSearchAction
                // True only while the map is in RegularSearchAction state and its pin card has
                // this card's location id.
                val isFromSearch = searchState != null && card.locationId() == searchState.pinCard?.locationId()
                with(viewModel.stepProfileEvents) {
                    withContext(dispatcher) {
                        // A missing user or status is sent as an empty string, not null.
                        SendRecommendClickedEvent(
                            locationId = card.id,
                            trackType = "",
                            userStatus = viewModel.getCurrentUser()?.userGeneralStatus ?: "",
                            mapName = MapName(null, null),
                            trackStatus = if (isFromSearch) "search" else "homeScreen_card",
                            stepPlaceId = card.id,
                            profileEvents = this@with
                        ).invoke()
                    }
                }
            }

            else -> {
                with(viewModel.stepProfileEvents) {
                    withContext(dispatcher) {
                        // Unlike the recommend event, trackStatus is always "homeScreen_card" and
                        // the card title and context are added.
                        SendSaveClickedEvent(
                            locationId = card.id,
                            trackType = "",
                            userStatus = viewModel.getCurrentUser()?.userGeneralStatus ?: "",
                            mapName = MapName(null, null),
                            trackStatus = "homeScreen_card",
                            stepPlaceId = card.id,
                            stepPlaceName = card.cardData.title,
                            contextName = card.contextName,
                            contextType = card.contextType,
                            profileEvents = this@with
                        ).invoke()
                    }
                }
            }
        }
    }
}
