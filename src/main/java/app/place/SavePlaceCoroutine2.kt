/*
 * Runs a PlaceProfileInteractionTracker through withContext on defaultDispatcher. The tracker is
 * built from the place's id, title and map, plus the caller's source.
 */
package app.place

import app.analytics2.PlaceProfileInteractionTracker
import com.steps.app.steps.v3.ui.model.step.Place
import kotlinx.coroutines.withContext
import map.events.MapName

class SavePlaceCoroutine2(val viewModel: PlaceProfileViewModel, val place: Place, val source: String, val mapStatus: Int?) {
    suspend fun run() {
        // Inside `with`, defaultDispatcher and `this` (passed as analyticsTracker) both resolve to
        // placeProfileEvents.
        with(viewModel.placeProfileEvents) {
            withContext(defaultDispatcher, PlaceProfileInteractionTracker(
                    null,
                    profileId = place.id,
                    profileName = place.title,
                    mapName = MapName(place.mapName, place.mapId),
                    source = source,
                    analyticsTracker = this))
        }
    }
}
