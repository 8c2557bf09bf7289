/*
 * Fetches the current user and converts it to its Room form. A successful fetch also re-saves the
 * stored FRIENDS category with the value from observeSettings.
 */
package app.repository

import com.steps.app.steps.v3.data.model.room.UserRoom

suspend fun UserRepositoryImpl.loadUser(): UserRoom? {
    val result = safeApiCall.safeCall { api.getMe() }
    if (result.isSuccess) {
        val friends = categoriesDao.findCategory("FRIENDS")
        friends?.followFriendsFromContact =
            sharedPreferencesHelper.observeSettings()
        friends?.let { categoriesDao.insertCategory(it) }
    }

    return result.data?.user?.toRoom()
}
