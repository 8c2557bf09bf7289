/*
 * Sends an add-friends call-to-action click event, running it on the invite-friends tracker's own
 * dispatcher.
 */
package app.explore.model

import app.analytics2.AddFriendsCtaClicked
import kotlinx.coroutines.withContext

class PrefetchJob(private val viewModel: MapViewModel) {

    suspend fun invoke() {
        val tracker = viewModel.inviteFriendsEvents
        withContext(tracker.dispatcher) {
            AddFriendsCtaClicked(tracker).invoke()
        }
    }
}
