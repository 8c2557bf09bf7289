/*
 * Tracks the Apply button tap with its label on the tracker's default dispatcher; the view model
 * runs this beside the reset request.
 */
package app.forgotpassword

import app.analytics2.ResetPasswordApplyEvent
import kotlinx.coroutines.withContext

class ApplyAndLoginAction(private val viewModel: ResetPasswordViewModel) {
    private val buttonLabel  = "Apply & Log in"
    suspend operator fun invoke() = withContext(viewModel.loginEvents.defaultDispatcher){
        ResetPasswordApplyEvent(buttonLabel, viewModel.loginEvents).track()
    }
}
