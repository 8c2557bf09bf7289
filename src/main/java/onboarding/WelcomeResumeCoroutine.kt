/*
 * Coroutine body that defers a WelcomeLaunchAction until the welcome activity is resumed.
 */
package onboarding

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import com.steps.app.steps.v3.ui.scenes.auth.welcome.OnBoardingWelcomeActivity

class WelcomeResumeCoroutine(
    private val activity: OnBoardingWelcomeActivity,
    private val showLogIn: Boolean,
    private val showSignUp: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs right away when already resumed, otherwise waits for RESUMED
        activity.lifecycle.withResumed(WelcomeLaunchAction(showLogIn, activity, showSignUp))
    }
}
