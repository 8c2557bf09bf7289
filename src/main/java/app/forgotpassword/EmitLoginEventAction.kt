/*
 * Runs a ResetPasswordScreenOpenLogger, built with the view model's tracker and a null second
 * argument, as a block on the tracker's default dispatcher. Each screen resume triggers it.
 */
package app.forgotpassword

import app.analytics2.ResetPasswordScreenOpenLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class EmitLoginEventAction(private val viewModel: ResetPasswordViewModel) {
    /**
     * The cast lets withContext run the logger as a CoroutineScope block.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = withContext(
        viewModel.loginEvents.defaultDispatcher,
        ResetPasswordScreenOpenLogger(viewModel.loginEvents, null) as suspend CoroutineScope.() -> Unit
    )
}
