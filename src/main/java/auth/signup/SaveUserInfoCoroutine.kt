/*
 * Reports a signup to login events, using the given email and login method plus the preview user's
 * name and id.
 */
package auth.signup

import onboarding.SignUpData

class SaveUserInfoCoroutine(
    @JvmField val viewModel: LoginViewModel,
    @JvmField val email: String?,
    @JvmField val signUpData: SignUpData,
    @JvmField val loginMethod: String,
) {
    suspend fun run() {
        // A null email, user name or user id is sent as an empty string; the boolean is true only
        // when a user preview exists.
        val emailValue = email ?: ""
        val userId = this.signUpData.preview?.userPreview?.userId
        viewModel.loginEvents.trackSignup(emailValue, this.signUpData.preview?.userPreview != null, this.signUpData.preview?.userPreview?.userName ?: "", userId ?: "", this.loginMethod)
    }
}
