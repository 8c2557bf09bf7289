package app.map

import app.analytics2.MapTagAddedEvent
import kotlinx.coroutines.withContext
import map.events.MapName

class SearchPlaceAction(val vm: S, val place: String) {
    suspend operator fun invoke() {
        val eventTracker = vm.eventTracker
        // With no map, name and id are both null. The event still carries place and is sent on the
        // tracker's dispatcher.
        val map = MapName(
            vm.map?.name,
            vm.map?.id
        )
        withContext(eventTracker.dispatcher) {
            MapTagAddedEvent(map, place, eventTracker)()
        }
    }
}
