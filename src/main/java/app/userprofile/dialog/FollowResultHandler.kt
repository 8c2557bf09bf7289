/*
 * Collects status updates for a follow request's background work and acts only on FAILED. On
 * failure it sets the shared profile's follow flag to the opposite of wasFollowing and pushes that
 * profile into the view model's state.
 */
package app.userprofile.dialog

import androidx.work.WorkInfo
import app.common.AppUtils
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector

// Reverts the follow toggle and reports the error when the follow work fails
class FollowResultHandler(
    private val profile: UserProfile,
    private val wasFollowing: Boolean,
    private val viewModel: UserProfileViewModel
) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        if (value.state == WorkInfo.State.FAILED) {
            // For example, wasFollowing = true leaves isFollowing false.
            profile.isFollowing = !wasFollowing
            viewModel.updateState { copy(userProfile = profile) }

            // When no message can be read from the work info, no error action is sent, but the
            // state change above still stands.
            AppUtils.getErrorMessage(value)?.let { message ->
                val error =
                    viewModel.errorManager.createError(AppError.ServiceError::class, message)
                viewModel.sendAction(ErrorAction(error))
            }
        }
    }
}
