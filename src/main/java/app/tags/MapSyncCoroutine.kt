/*
 * Sends a map-category-add analytics event named after the current map, whose name and id are null
 * when there is no map.
 */
package app.tags

import app.analytics2.MapCategoryAddEvent
import kotlinx.coroutines.withContext
import map.events.MapName

suspend fun mapSyncCoroutine(viewModel: TagsEditViewModel) {
    with(viewModel) {
        val mapName = MapName(currentMap?.name, currentMap?.id)
        withContext(tagEvents.defaultDispatcher) {
            MapCategoryAddEvent(mapName, tagEvents).send()
        }
    }
}
