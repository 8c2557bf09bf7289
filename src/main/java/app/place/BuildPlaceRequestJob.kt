/*
 * Sends a step-menu-option-selected event for a place, filling in place, map and cached-user
 * details, with the map fetched by the place's mapId.
 */
package app.place

import com.steps.app.steps.v3.ui.model.step.Place
import map.events.MapName

suspend fun BuildPlaceRequestJob(viewModel: PlaceProfileViewModel, place: Place, text: String) {
    val user = viewModel.userRepository.getCachedUser()
    // Without a mapId no map is fetched, so mapRelation ends up null.
    val map = place.mapId?.let { viewModel.mapRepository.getMap(it) }
    viewModel.stepProfileEvents.sendStepMenuOptionSelectedEvent(
        stepId = place.id,
        stepName = place.title,
        mapName = MapName(place.mapName, place.mapId),
        stepMenuOptionName = text,
        userId = user?.id,
        userName = user?.displayName,
        mapRelation = map?.userStatus(viewModel.userRepository.getCachedUser()?.id ?: "")
    )
}
