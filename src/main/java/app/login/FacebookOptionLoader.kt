/*
 * Reads the Facebook-option feature flag from the view model's repository and writes it into the
 * login state through StateReducer.
 */
package app.login

class FacebookOptionLoader(private val viewModel: LoginViewModel) {

    suspend fun run() {
        val isFacebookOptionAvailable =
            viewModel.featureFlagsRepository.isFeatureEnabled("mobile_auth_facebook_option")
        viewModel.updateState(StateReducer(isFacebookOptionAvailable))
    }
}
