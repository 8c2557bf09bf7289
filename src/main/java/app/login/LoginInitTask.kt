/*
 * Asks the feature-flag repository to sync its flags once login has succeeded.
 */
package app.login

class LoginInitTask(private val viewModel: LoginViewModel) {
    suspend fun run() {
        viewModel.featureFlagsRepository.syncFeatureFlags()
    }
}
