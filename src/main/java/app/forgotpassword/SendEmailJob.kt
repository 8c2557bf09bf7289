/*
 * Sends a ForgotPasswordResetClickEvent with the current state's email and the localized
 * continue-button text, on the analytics component's default dispatcher.
 */
package app.forgotpassword

import app.analytics2.ForgotPasswordResetClickEvent
import com.steps.app.steps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SendEmailJob(private val viewModel: LoginViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both values are read on the caller's dispatcher before the switch to the analytics
        // dispatcher.
        val email = viewModel.currentState.email
        val buttonText = viewModel.stringResourceProvider.getString(R.string.action_continue)
        withContext(viewModel.loginEvents.defaultDispatcher) {
            ForgotPasswordResetClickEvent(email, buttonText, viewModel.loginEvents).send()
        }
    }
}
