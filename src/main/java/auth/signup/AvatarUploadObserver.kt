/*
 * Reacts to a WorkInfo update: caseId 0 reloads avatars and the user; any other caseId reports the
 * failure first, then reloads the same way.
 */
package auth.signup

import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import app.onboarding.ChangeUserAvatarEvent.Nearby as UploadFailed
import kotlinx.coroutines.launch

class AvatarUploadObserver(
    val fragment: ChangeUserAvatarFragment,
    val forceRefresh: Boolean,
    val caseId: Int,
) : (WorkInfo) -> Unit {
    override fun invoke(info: WorkInfo) {
        when (caseId) {
            0 -> {
                val viewModel = fragment.viewModel
                // Separate coroutines on the view model's scope, so the two loads run
                // independently and end with the view model.
                viewModel.viewModelScope.launch {
                    viewModel.loadAvatars(forceRefresh)
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadUser()
                }
            }
            else -> {
                fragment.viewModel.onEvent(UploadFailed)
                // The message is null when the work's output data has no ERROR_MESSAGE entry.
                fragment.showError(message = info.outputData.getString("ERROR_MESSAGE"))
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.loadAvatars(forceRefresh)
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadUser()
                }
            }
        }
    }
}
