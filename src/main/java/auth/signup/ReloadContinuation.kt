/*
 * Reloading for the login view model only re-syncs the feature flags.
 */
package auth.signup

suspend fun LoginViewModel.reload() {
    featureFlagsRepository.syncFeatureFlags()
}
