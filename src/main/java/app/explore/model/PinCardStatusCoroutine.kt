/*
 * Logs that a map pin card was shown. It looks up the card's map in the repository, reads the
 * user's status on that map and their general status, then logs on the analytics dispatcher.
 */
package app.explore.model

import app.analytics2.CardShownLogger
import app.repository.MapRepositoryImpl
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext
import map.events.MapName

private suspend fun PinViewModel.pinCardStatusCoroutine(pinCard: MapPinCard) {
    val pinVM = this


    // A null mapId skips the lookup, and the cast requires the repository to be a
    // MapRepositoryImpl.
    val cachedMap = pinCard.cardData.mapId?.let { mapId -> (pinVM.mapRepository as MapRepositoryImpl).getMap(mapId) }

    val analytics = pinVM.stepProfileEvents
    val userMapStatus = cachedMap?.userStatus(userId = user()?.id ?: "") ?: ""
    val userStatus = user()?.userGeneralStatus ?: ""
    withContext(analytics.dispatcher) {
        // The card id is sent as both step and vendor.
        CardShownLogger(
            null,
            map = MapName(null, mapId = pinCard.cardData.mapId),
            step = pinCard.id,
            vendor = pinCard.id,
            userMapStatus = userMapStatus,
            userStatus = userStatus,
            analytics = analytics
        )
    }
}
