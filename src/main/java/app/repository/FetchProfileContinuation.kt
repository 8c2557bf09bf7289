/*
 * Fetches a user profile and, if data comes back, copies its fields onto the cached user and saves
 * that as login state. It then syncs the response with the user and map DAOs on ioDispatcher.
 */
package app.repository

import kotlinx.coroutines.withContext

private suspend fun UserRepositoryImpl.fetchProfileContinuation(userId: String) {
    val response = safeApiCall.safeCall { userService.fetchById(userId) }.data
        ?: return

    getCachedUser()?.apply {
        firstName = response.firstName
        lastName = response.lastName
        displayName = response.displayName
        image = response.image?.url
        description = response.description
    }?.also { sharedPreferencesHelper.saveLoginState(it) }

    withContext(ioDispatcher) {
        response.userSync(this@fetchProfileContinuation, userDao, mapDao)
    }
}
