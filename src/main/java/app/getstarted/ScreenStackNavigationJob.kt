/*
 * Sends StartSignupRoute, which carries the view model's screen stack and the sign-up screen
 * version from the config repository.
 */
package app.getstarted

class ScreenStackNavigationJob(
    private val viewModel: OnboardingViewModel
) {

    suspend fun run() {
        val stack = viewModel.screenStack
        val version = viewModel.featureFlagsRepository.getSignupScreen()
        viewModel.sendAction(StartSignupRoute(stack, version))
    }
}
