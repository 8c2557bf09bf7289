/*
 * Sends a SearchBackEvent with the current user's general status and id on the analytics
 * dispatcher. Both values are null when no user is set, and the event is still tracked.
 */
package app.search

import app.analytics2.SearchBackEvent
import kotlinx.coroutines.withContext

class TrackUserStatus(
    private val viewModel: SearchViewModel,
) {
    suspend operator fun invoke() {
        val searchEvents = viewModel.searchEvents
        val userStatus = viewModel.currentUser?.userGeneralStatus
        val userId = viewModel.currentUser?.id
        withContext(searchEvents.defaultDispatcher) {
            SearchBackEvent(
                userState = userStatus,
                userId = userId,
                analyticsHelper = searchEvents,
            ).track()
        }
    }
}
