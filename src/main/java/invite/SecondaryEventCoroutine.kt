/*
 * Runs FollowFriendsLaterLogger on the analytics wrapper's dispatcher with that context's scope.
 * The view model starts it once, when it is created.
 */
package invite

import app.analytics2.FollowFriendsLaterLogger
import kotlinx.coroutines.withContext

class SecondaryEventCoroutine(
    private val viewModel: InviteFriendsViewModel
) {
    suspend operator fun invoke() {
        withContext(viewModel.events.dispatcher) {
            FollowFriendsLaterLogger(viewModel.events).invoke(this)
        }
    }
}
