/*
 * Runs FollowFriendsSliderPermissionDeclined on the analytics wrapper's dispatcher with that
 * context's scope. It is started alongside the preference write on PermissionGranted.
 */
package invite

import app.analytics2.FollowFriendsSliderPermissionDeclined
import kotlinx.coroutines.withContext

class QuinaryEventCoroutine(
    private val viewModel: InviteFriendsViewModel
) {
    suspend operator fun invoke() {
        withContext(viewModel.events.dispatcher) {
            FollowFriendsSliderPermissionDeclined(viewModel.events).invoke(this)
        }
    }
}
