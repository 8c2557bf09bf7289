/*
 * Reports a name change that pairs the map's stored name and id with the editor's current text.
 * The tracking call runs on the receiver's default dispatcher. The map itself is not modified
 * here.
 */
package app.mapedit

import app.analytics2.TrackMapNameChanged
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.withContext
import map.events.MapName

suspend fun saveMapCoroutine(viewModel: MapNameViewModel, map: StMap) {
    val mapScreenEvents = viewModel.mapScreenEvents
    val mapName = MapName(map.name, map.id)
    val newName = viewModel.currentState.text
    withContext(mapScreenEvents.defaultDispatcher) { TrackMapNameChanged(mapName, newName, mapScreenEvents).track() }
}
