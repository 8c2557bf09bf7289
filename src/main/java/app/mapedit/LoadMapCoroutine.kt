/*
 * Loads a map by id, reports that the name screen was shown, then seeds the view model's stored
 * map and name and the editor text with that name.
 */
package app.mapedit

import app.analytics2.TrackMapNameShown
import kotlinx.coroutines.withContext
import map.events.MapName

suspend fun loadMapCoroutine(viewModel: MapNameViewModel, mapId: String) {
    val map = viewModel.mapRepository.getMap(mapId)
    // An unknown id leaves the initial state as it was: empty text, save disabled, and no map to
    // save.
    if (map == null) return

    val mapScreenEvents = viewModel.mapScreenEvents
    val mapName = MapName(map.name, map.id)
    withContext(mapScreenEvents.defaultDispatcher) { TrackMapNameShown(mapName, mapScreenEvents).track() }

    viewModel.map = map
    viewModel.mapName = map.name ?: ""
    viewModel.updateState { copy(text = map.name ?: "") }
}
