package app.map.viewmodel

import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import kotlinx.coroutines.withContext

/**
 * Fetches the map of the update and sends the welcome message event; nothing is sent without a map.
 */
internal suspend fun MapUpdatesViewModel.emitWelcomeMessageEventJob(mapUpdate: MapUpdateModel) {
    // Id and name come from the fetched map, not from the update.
    val map = mapRepository.getMap(mapUpdate.mapId) ?: return

    withContext(mapUpdatesEvents.dispatcher) {
        // With no body the message is empty and isCustom is false.
        mapUpdatesEvents.sendWelcomeMessageSentEvent(
            mapId = map.id,
            mapName = map.name.orEmpty(),
            message = map.welcomeMessageSettings?.body ?: "",
            isCustom = !map.welcomeMessageSettings?.body.isNullOrEmpty()
        )
    }
}
