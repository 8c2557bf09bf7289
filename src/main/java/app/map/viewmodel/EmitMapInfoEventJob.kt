package app.map.viewmodel

import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import kotlinx.coroutines.withContext

/**
 * Fetches the map of the update and sends the map info edit event.
 */
internal suspend fun MapUpdatesViewModel.emitMapInfoEventJob(mapUpdate: MapUpdateModel) {
    val mapId = mapUpdate.mapId
    val map = mapRepository.getMap(mapId)
    withContext(mapUpdatesEvents.dispatcher) {
        // isCustom is true only for a non-empty welcome body; a missing map gives an empty name
        // and false.
        mapUpdatesEvents.sendMapInfoEditEvent(
            mapId = mapId,
            mapName = map?.name.orEmpty(),
            isCustom = !map?.welcomeMessageSettings?.body.isNullOrEmpty()
        )
    }
}
