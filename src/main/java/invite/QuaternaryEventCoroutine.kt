/*
 * Runs FollowFriendsPermissionLogger on the analytics wrapper's dispatcher and hands it that
 * context's scope. The view model starts it on MaybeLaterClicked.
 */
package invite

import app.analytics2.FollowFriendsPermissionLogger
import kotlinx.coroutines.withContext

class QuaternaryEventCoroutine(
    private val viewModel: InviteFriendsViewModel
) {
    suspend operator fun invoke() {
        withContext(viewModel.events.dispatcher) {
            FollowFriendsPermissionLogger(viewModel.events).invoke(this)
        }
    }
}
