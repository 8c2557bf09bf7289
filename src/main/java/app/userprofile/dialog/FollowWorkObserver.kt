/*
 * Watches a follow request's WorkManager status by id and hands every update to a
 * FollowResultHandler built for this view model.
 */
package app.userprofile.dialog

import androidx.work.WorkRequest
import androidx.work.getWorkInfoByIdFlow
import com.steps.app.steps.v3.ui.model.user.UserProfile
import kotlinx.coroutines.flow.buffer

suspend fun UserProfileViewModel.observeFollowWork(
    workRequest: WorkRequest,
    profile: UserProfile,
    following: Boolean
) {
    // buffer lets status updates queue while the handler is still handling an earlier one.
    workManager.getWorkInfoByIdFlow(workRequest.id)
        .buffer()
        .collect(
            FollowResultHandler(
                profile = profile,
                wasFollowing = following,
                viewModel = this
            )
        )
}
