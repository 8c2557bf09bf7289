/*
 * Waits one second, then turns on the signup button's loading flag through StateUpdater case 1.
 */
package app.getstarted

import kotlinx.coroutines.delay

class DelayedUpdateCoroutine(
    val viewModel: OnboardingViewModel
) {
    suspend fun run() {
        delay(1000L)
        viewModel.updateState { StateUpdater(1).invoke(this) as SignupState }
    }
}
