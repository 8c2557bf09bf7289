package app.forgotpassword

import app.analytics2.ResetPasswordTypeLogger
import kotlinx.coroutines.withContext

class EmitLogoutEventAction(private val viewModel: ResetPasswordViewModel) {
    /**
     * Emits the password-typing event on the tracker's default dispatcher.
     */
    suspend operator fun invoke() = withContext(viewModel.loginEvents.defaultDispatcher){
        app.analytics2.ResetPasswordTypeLogger()
    }
}
