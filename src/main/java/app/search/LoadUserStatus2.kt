/*
 * Sends the analytics events for the search screen being shown. Without a map id, it sends one
 * SearchShownEvent for "Home Screen" with the cached user's general status and returns. With a map
 * id, it sends a SearchShownEvent for "Map", then a MapSearchShownEvent with the map's name, id
 * and the user's status on that map.
 */
package app.search

import app.analytics2.MapSearchShownEvent
import app.analytics2.SearchShownEvent
import kotlinx.coroutines.withContext
import map.events.MapName

class LoadUserStatus2(
    private val viewModel: SearchViewModel,
) {
    suspend operator fun invoke() {
        val mapId = viewModel.resolveMapId()
        val searchEvents = viewModel.searchEvents
        val userRepo = viewModel.userRepository
        if (mapId.isNullOrEmpty()) {
            val user = userRepo.getCachedUser()
            val userStatus = user?.userGeneralStatus.orEmpty()
            withContext(searchEvents.defaultDispatcher) {
                SearchShownEvent(
                    userState = userStatus,
                    screen = "Home Screen",
                    analytics = searchEvents,
                ).send()
            }
            return
        }
        val stMap = viewModel.argsMap
        // The per-map status is looked up by the cached user's id, or an empty id when none is
        // cached. A missing argsMap leaves it null, which is sent as empty.
        val userStatus =
            stMap?.userStatus(userRepo.getCachedUser()?.id.orEmpty())
        val generalStatus = userRepo.getCachedUser()?.userGeneralStatus.orEmpty()
        withContext(searchEvents.defaultDispatcher) {
            SearchShownEvent(
                userState = generalStatus,
                screen = "Map",
                analytics = searchEvents,
            ).send()
        }
        val mainMap = MapName(mapName = viewModel.argsMap?.name, mapId = viewModel.resolveMapId())
        withContext(searchEvents.defaultDispatcher) {
            MapSearchShownEvent(
                sessionInfo = mainMap,
                userStatus = userStatus.orEmpty(),
                analytics = searchEvents,
            ).send()
        }
    }
}
