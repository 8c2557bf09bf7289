/*
 * Runs the ForgotPasswordScreenOpenLogger block, built from the view model's loginEvents, on that
 * tracker's defaultDispatcher; collect suspends until the block returns.
 */
package app.forgotpassword

import app.analytics2.ForgotPasswordScreenOpenLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoginEventsCollector(val viewModel: LoginViewModel) {
    suspend fun collect() {
        val loginEvents = viewModel.loginEvents
        @Suppress("UNCHECKED_CAST")
        withContext(loginEvents.defaultDispatcher, ForgotPasswordScreenOpenLogger(loginEvents, null) as suspend CoroutineScope.() -> Unit)
    }
}
