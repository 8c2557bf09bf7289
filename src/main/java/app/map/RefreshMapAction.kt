/*
 * Sends a MapCategoryAddEvent for the view model's map on the tracker's default dispatcher, with a
 * null name and id when no map is set.
 */
package app.map

import app.analytics2.MapCategoryAddEvent
import kotlinx.coroutines.withContext
import map.events.MapName

class RefreshMapAction(val vm: TagsViewModel) {
    suspend operator fun invoke() {
        val eventTracker = vm.tagEvents
        val map = MapName(vm.map?.name, vm.map?.id)
        withContext(eventTracker.defaultDispatcher) {
            MapCategoryAddEvent(map, eventTracker).send()
        }
    }
}
