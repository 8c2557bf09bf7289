/*
 * Records the login-screen-shown analytics event, switching to the tracker's own default
 * dispatcher for the call.
 */
package app.login

import kotlinx.coroutines.withContext

class OnboardingEventsTask(private val viewModel: LoginViewModel) {
    suspend fun run() {
        withContext(viewModel.onboardingEvents.defaultDispatcher) {
            viewModel.onboardingEvents.trackLoginScreenShownEvent()
        }
    }
}
