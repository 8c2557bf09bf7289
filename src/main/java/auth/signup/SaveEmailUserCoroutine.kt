package auth.signup

import onboarding.SignUpData

class SaveEmailUserCoroutine(
    @JvmField val viewModel: LoginViewModel2,
    @JvmField val email: String?,
    @JvmField val signUpData: SignUpData,
) {
    /**
     * Tracks the signup with the preview's user details and the fixed method "Email".
     */
    suspend fun run() {
        // A null email is tracked as an empty string.
        val registrationSource = email ?: ""
        val userId = this.signUpData.preview?.userPreview?.userId
        viewModel.loginEvents.trackSignup(registrationSource, this.signUpData.preview?.userPreview != null, this.signUpData.preview?.userPreview?.userName ?: "", userId ?: "", "Email")
    }
}
