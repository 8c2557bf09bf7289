/*
 * Sends a MapTagAddedEvent with the given place string and the view model's map name and id, both
 * null without a map, on the tracker's default dispatcher.
 */
package app.map

import app.analytics2.MapTagAddedEvent
import kotlinx.coroutines.withContext
import map.events.MapName

class SearchPlaceAction(val vm: TagsViewModel, val place: String) {
    suspend operator fun invoke() {
        val eventTracker = vm.tagEvents
        val map = MapName(
            vm.map?.name,
            vm.map?.id
        )
        withContext(eventTracker.defaultDispatcher) {
            MapTagAddedEvent(map, place, eventTracker).send()
        }
    }
}
