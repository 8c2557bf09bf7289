/*
 * Calls trackFlagsLoaded on LoginViewModel's onboarding events when run.
 */
package auth.signup

class FlushCoroutine(
    @JvmField val viewModel: LoginViewModel,
) {
    suspend fun run() {
        viewModel.onboardingEvents.trackFlagsLoaded()
    }
}
