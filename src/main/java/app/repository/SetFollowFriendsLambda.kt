/*
 * Turns on followFriendsFromContact for the locally stored "FRIENDS" category and writes the
 * category back.
 */
package app.repository

import com.steps.app.steps.v3.data.model.room.CategoriesRoom

class SetFollowFriendsLambda(private val repository: ApiCategoryRepository) {
    private val followFriendsFromContact = true

    suspend operator fun invoke() {
        val friendsCat: CategoriesRoom =
            repository.categoriesDao.findCategory("FRIENDS") ?: return
        friendsCat.followFriendsFromContact = followFriendsFromContact
        repository.categoriesDao.insertCategory(friendsCat)
    }
}
