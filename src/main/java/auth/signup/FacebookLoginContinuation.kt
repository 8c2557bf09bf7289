/*
 * Performs a facebook-provider login from the token, with the stored recommendation cursor.
 */
package auth.signup

suspend fun LoginViewModel.loginWithFacebook(
    token: String
) {
    val request = buildLoginRequest(token, "facebook")
    val cursor = signUpInfoStore.data.screenStack.claimRecommendationCursor
    performLogin(request, cursor)
}
