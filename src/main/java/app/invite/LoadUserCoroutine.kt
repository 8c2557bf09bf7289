/*
 * Sends CloseScreen, flagged only when a stored user's number is unverified.
 */
package app.invite

suspend fun ChoosePhoneNumberViewModel.loadUser() {
    val user = userRepository.loadUserFromDb()
    sendEvent(
        CloseScreen(user?.hasVerifiedNumber == false)
    )
}
