/*
 * Suspends while LoginViewModel2's feature flag repository syncs its flags.
 */
package auth.signup

class ResetSessionCoroutine(
    @JvmField val viewModel: LoginViewModel2,
) {
    suspend fun run() {
        viewModel.featureFlagsRepository.syncFeatureFlags()
    }
}
