/*
 * Resending only passes the email to onboardingEvents.trackIfFlagEnabled.
 */
package auth.signup

suspend fun LoginViewModel.resend(
    email: String
) {
    onboardingEvents.trackIfFlagEnabled(email)
}
