/*
 * Sends a rate-and-tag shown analytics event for the view model's place, naming the map, the count
 * of selected tags and the user's status on that map.
 */
package app.map

import app.analytics2.RateAndTagShownEvent
import kotlinx.coroutines.withContext
import map.events.MapName

class LoadMapInfoLambda(private val viewModel: TagsViewModel) {
    suspend operator fun invoke() {
        // Returns without sending when there is no place or the place has no map id.
        val cachedPlace = viewModel.place ?: return
        val cachedMapId = cachedPlace.mapId ?: return
        val cachedMap = viewModel.mapRepository.getMap(cachedMapId)

        val cachedMapName = cachedMap?.name
        val cachedUser = cachedMap?.let {
            val userId = viewModel.userRepository.getCachedUser()?.id.orEmpty()
            it.userStatus(userId)
        }

        // A null event list counts as zero tags.
        val selectedTagsCount = viewModel.events.value
            ?.filterIsInstance<JourneyTag>()
            ?.size ?: 0

        withContext(viewModel.tagEvents.defaultDispatcher) {
            RateAndTagShownEvent(
                MapName(cachedMapName, cachedMapId),
                selectedTagsCount,
                cachedUser.orEmpty(),
                viewModel.tagEvents
            ).send()
        }
    }
}
