/*
 * Suspends while the view model's feature-flag repository syncs its flags; submitLogin starts this
 * in its own coroutine.
 */
package app.login

internal suspend fun LoginViewModel2.loadFeatureFlags() {
    featureFlagsRepository.syncFeatureFlags()
}
