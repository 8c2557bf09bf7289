package app.forgotpassword

import app.analytics2.ResetPasswordScreenOpenLogger
import kotlinx.coroutines.withContext

class EmitLoginEventAction(private val viewModel: ResetPasswordViewModel) {
    /**
     * Emits the screen-open event on the tracker's default dispatcher.
     */
    suspend operator fun invoke() = withContext(viewModel.loginEvents.defaultDispatcher){
        app.analytics2.ResetPasswordScreenOpenLogger()
    }
}
