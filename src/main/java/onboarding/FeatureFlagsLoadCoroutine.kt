/*
 * Coroutine body that makes the same feature-flag sync call as loadFeatureFlags.
 */
package onboarding

import kotlinx.coroutines.CoroutineScope

class FeatureFlagsLoadCoroutine(
    private val viewModel: OnboardingViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.featureFlags.syncFeatureFlags()
    }
}
