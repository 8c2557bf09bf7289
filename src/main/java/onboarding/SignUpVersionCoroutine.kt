/*
 * Coroutine body that asks the feature flags for the sign-up screen version and, once that
 * returns, posts OpenSignUp with that version and the stored screen stack.
 */
package onboarding

import app.repository.ScreenVersion
import kotlinx.coroutines.CoroutineScope

class SignUpVersionCoroutine(
    private val viewModel: OnboardingViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screenVersion: ScreenVersion = viewModel.featureFlags.getSignupScreen()
        viewModel.navigationEvents.setValue(OpenSignUp(viewModel.signUpInfoStore.signUpData.screenStack, screenVersion))
    }
}
