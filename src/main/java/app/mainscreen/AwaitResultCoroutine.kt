/*
 * Asks the feature flags repository to sync its flags for the main screen.
 */
package app.mainscreen

suspend fun MainViewModel.AwaitResultCoroutine() {
    featureFlagsRepository.syncFeatureFlags()
}
