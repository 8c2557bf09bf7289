/*
 * Runs FollowFriendsSliderShowed on the analytics wrapper's dispatcher with that context's scope.
 * The view model starts it on PermissionDenied.
 */
package invite

import app.analytics2.FollowFriendsSliderShowed
import kotlinx.coroutines.withContext

class TertiaryEventCoroutine(
    private val viewModel: InviteFriendsViewModel
) {
    suspend operator fun invoke() {
        withContext(viewModel.events.dispatcher) {
            FollowFriendsSliderShowed(viewModel.events).invoke(this)
        }
    }
}
