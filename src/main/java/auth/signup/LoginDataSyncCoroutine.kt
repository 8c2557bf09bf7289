/*
 * Waits one second, then reports name-screen-shown only when a user id is present.
 */
package auth.signup

import kotlinx.coroutines.delay

internal suspend fun SignUpViewModel.syncLoginData() {
    delay(1_000L)

    signUpSource?.response?.user?.id?.let { userId ->
        onboardingEvents.sendNameScreenShownEvent(userId = userId)
    }
}
