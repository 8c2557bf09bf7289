/*
 * Sends a LoginFinishedEvent for the logged-in user on the tracker's default dispatcher.
 * ResetPasswordAction launches it after saving login state.
 */
package app.forgotpassword

import app.analytics2.LoginFinishedEvent
import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import kotlinx.coroutines.withContext

class SaveUserSessionAction(private val viewModel: ResetPasswordViewModel, private val response: UserResponse) {
    suspend operator fun invoke() = withContext(viewModel.loginEvents.defaultDispatcher){
        // A null id, display name or username is sent as an empty string.
        LoginFinishedEvent(response.id ?: "", response.displayName.orEmpty(), response.username.orEmpty(), viewModel.loginEvents).send()
    }
}
