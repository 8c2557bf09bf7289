/*
 * Performs a google-provider login from the token, with the stored recommendation cursor.
 */
package auth.signup

suspend fun LoginViewModel.loginWithGoogle(
    token: String
) {
    val request = buildLoginRequest(token, "google")
    val cursor = signUpInfoStore.data.screenStack.claimRecommendationCursor
    performLogin(request, cursor)
}
