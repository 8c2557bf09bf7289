/*
 * Loads the map by ID and records a shown event, returning early and leaving the defaults if the
 * map is missing. The fields and the state get the same values, so nothing counts as changed until
 * the user edits.
 */
package app.map.welcome

import map.events.MapName

suspend fun EditMapWelcomeViewModel.loadWelcomeMessage(mapId: String) {
    val map = mapRepository.getMap(mapId) ?: return

    mapScreenEvents.sendWelcomeMessageShownEvent(
        MapName(map.name, map.id)
    )

    this.map = map
    // The view model fields and state default to empty and false.
    welcomeMessage = map.welcomeMessageSettings?.body?: ""
    sendAutomatically = map.welcomeMessageSettings?.sendAutomatically?: false

    updateState {
        copy(
            mapWelcomeMessage = map.welcomeMessageSettings?.body ?: "",
            mapWelcomeSendAutomatically = map.welcomeMessageSettings?.sendAutomatically ?: false
        )
    }
}
