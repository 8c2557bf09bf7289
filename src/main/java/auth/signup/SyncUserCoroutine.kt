/*
 * Sends the entered names as an event only if the sign-up response has a user id.
 */
package auth.signup

internal suspend fun SignUpViewModel.syncUser(firstName: String, lastName: String) {
    signUpSource?.response?.user?.id?.let { userId ->
        onboardingEvents.sendNameEnteredEvent(
            userId = userId,
            firstName = firstName,
            lastName = lastName
        )
    }
}
