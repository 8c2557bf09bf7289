/*
 * Sends a rate-and-tag submitted analytics event for the view model's place, carrying the map name
 * and id, the given tag count and the user's status on that map.
 */
package app.map

import app.analytics2.RateAndTagSubmittedEvent
import kotlinx.coroutines.withContext
import map.events.MapName

class SaveMapLambda(
    private val viewModel: TagsViewModel,
    private val size: Int
) {
    suspend operator fun invoke() {
        val cachedPlace = viewModel.place ?: return
        val cachedMapId = cachedPlace.mapId ?: return
        val cachedMap = viewModel.mapRepository.getMap(cachedMapId)

        val cachedMapName = cachedMap?.name
        // No cached map leaves the status null, sent as an empty string.
        val cachedUser = cachedMap?.let {
            val userId = viewModel.userRepository.getCachedUser()?.id.orEmpty()
            it.userStatus(userId)
        }

        withContext(viewModel.tagEvents.defaultDispatcher) {
            RateAndTagSubmittedEvent(
                MapName(cachedMapName, cachedMapId),
                size,
                cachedUser.orEmpty(),
                viewModel.tagEvents
            ).send()
        }
    }
}
