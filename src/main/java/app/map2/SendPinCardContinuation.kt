/*
 * A coroutine body that logs that a pin card was shown. It gathers the card id, its location id,
 * the current map's name and id, and the user's status on that map and in general. It then runs a
 * CardShownLogger with these values on the event provider's dispatcher and suspends until it
 * completes.
 */
package app.map2

import app.analytics2.CardShownLogger
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import map.events.MapName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SendPinCardContinuation(
    val pinCard: MapPinCard,
    val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stepProfileEvents = viewModel.stepProfileEvents
        val cardId = pinCard.id
        val mapName = MapName(viewModel.mapState.map.name, viewModel.mapState.map.id)
        val locationId = pinCard.locationId()
        val map = viewModel.mapState.map
        // With no current user, the id and the general status fall back through orEmpty instead of
        // failing.
        val mapUserStatus = map.userStatus(viewModel.currentUser?.id.orEmpty())
        val userGeneralStatus = viewModel.currentUser?.userGeneralStatus.orEmpty()
        withContext(
            stepProfileEvents.dispatcher,
            CardShownLogger(
                mapName = mapName,
                cardId = cardId,
                locationId = locationId,
                mapUserStatus = mapUserStatus,
                userGeneralStatus = userGeneralStatus,
                eventProvider = stepProfileEvents
            )
        )
    }
}
