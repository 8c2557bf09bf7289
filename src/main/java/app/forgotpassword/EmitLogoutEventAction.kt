/*
 * Runs a ResetPasswordTypeLogger, built with the view model's tracker and a null second argument,
 * as a suspend block on that tracker's default dispatcher.
 */
package app.forgotpassword

import app.analytics2.ResetPasswordTypeLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class EmitLogoutEventAction(private val viewModel: ResetPasswordViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = withContext(
        viewModel.loginEvents.defaultDispatcher,
        ResetPasswordTypeLogger(viewModel.loginEvents, null) as suspend CoroutineScope.() -> Unit
    )
}
