/*
 * Sends a tag-added analytics event with the current map's name and id, which are null without a
 * map, plus the given mapping name.
 */
package app.tags

import app.analytics2.MapTagAddedEvent
import kotlinx.coroutines.withContext
import map.events.MapName

suspend fun mapTagSyncCoroutine(
    viewModel: TagsEditViewModel,
    mappingName: String
) {
    with(viewModel) {
        val mapName = MapName(currentMap?.name, currentMap?.id)
        withContext(tagEvents.defaultDispatcher) {
            MapTagAddedEvent(mapName, mappingName, tagEvents).send()
        }
    }
}
