/*
 * Changes the account password from the old to the new one through the user repository's safe API
 * caller on its IO dispatcher.
 */
package app.mainscreen

import app.repository.UserRepositoryImpl

private suspend fun MainViewModel.UpdateCoroutine(oldPassword: String, newPassword: String) {
    (userRepository as UserRepositoryImpl).run {
        apiCaller.safeApiCall(
            dispatcher = ioDispatcher,
            call = {
                updateAccountPassword(oldPassword, newPassword)
            }
        )
    }
}
