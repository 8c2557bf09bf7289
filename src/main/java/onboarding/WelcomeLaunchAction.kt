/*
 * Picks one path: resolve navigation straight away, or launch the sign-up version lookup in the
 * view model's scope.
 */
package onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.steps.app.steps.v3.ui.scenes.auth.welcome.OnBoardingWelcomeActivity

class WelcomeLaunchAction(
    private val resolveDirectly: Boolean,
    private val activity: OnBoardingWelcomeActivity,
    private val launchSignUpFlow: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (resolveDirectly) {
            activity.viewModel.resolveNavigation()
        } else if (launchSignUpFlow) {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(block = SignUpVersionCoroutine(viewModel))
        }
    }
}
