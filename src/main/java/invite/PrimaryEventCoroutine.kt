/*
 * Runs FollowFriendsFollowTappedLogger on the analytics wrapper's dispatcher and hands it that
 * context's scope. The view model starts it on InviteClicked.
 */
package invite

import app.analytics2.FollowFriendsFollowTappedLogger
import kotlinx.coroutines.withContext

class PrimaryEventCoroutine(
    private val viewModel: InviteFriendsViewModel
) {
    suspend operator fun invoke() {
        withContext(viewModel.events.dispatcher) {
            FollowFriendsFollowTappedLogger(viewModel.events).invoke(this)
        }
    }
}
