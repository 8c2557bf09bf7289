/*
 * Tracks a ForgotPasswordCancelClicked analytics event on the analytics component's default
 * dispatcher, and changes no screen state.
 */
package app.forgotpassword

import app.analytics2.ForgotPasswordCancelClicked
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RepoLoadJob(private val viewModel: LoginViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(viewModel.loginEvents.defaultDispatcher) {
            ForgotPasswordCancelClicked(viewModel.loginEvents).track()
        }
    }
}
