/*
 * Reads the Facebook feature flag and whether the signup screen is version C, then stores both in
 * the screen state in one update.
 */
package auth.signup

import app.repository.ScreenVersion

internal suspend fun LoginViewModel.updateFacebookOption() {
    val isFacebookAuthorized = featureFlagsRepository.isFeatureEnabled("mobile_auth_facebook_option")
    val isFacebookButtonVisible = featureFlagsRepository.getSignupScreen() == ScreenVersion.C

    updateState(isFacebookButtonVisible, isFacebookAuthorized)
}
