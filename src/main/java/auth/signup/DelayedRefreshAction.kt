/*
 * Suspending action that waits one second, then reports through the view model's onboarding
 * tracker that flags have loaded.
 */
package auth.signup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshAction(
    private val viewModel: LoginViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        viewModel.onboardingEvents.trackFlagsLoaded()
    }
}
