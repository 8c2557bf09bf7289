/*
 * Reads the cached user's general status and logs a long-press-on-map event for the home screen.
 * The event is sent on the map-screen events' default dispatcher.
 */
package app.explore.model

import app.analytics2.LongPressOnMapEvent
import kotlinx.coroutines.withContext

class LoadUserStatusAction(private val viewModel: PinViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            val response = userRepository.getCachedUser()
            // With no cached user, the status is null and is sent as null.
            val userStatus = response?.userGeneralStatus ?: null
            withContext(mapScreenEvents.defaultDispatcher) {
                LongPressOnMapEvent(
                    screenName = "home_screen",
                    userStatus = userStatus,
                    mapScreenEvents = mapScreenEvents
                ).invoke()
            }
        }
    }

}
