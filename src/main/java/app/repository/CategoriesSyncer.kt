/*
 * Fetches categories from two loaders in parallel, merges them with a followed-friends count on
 * the default dispatcher, then makes the stored categories match the merged list before returning
 * it as a success.
 */
package app.repository

import app.preferences.SettingsRepository
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class CategoriesSyncer( private val repo: ApiCategoryRepository,
) {
    /**
     * Inside coroutineScope, a failure in either async load cancels the other and is rethrown from
     * here instead of being returned as an error wrapper.
     */
    suspend operator fun invoke(): ResultWrapper<List<Categories>> = coroutineScope {
        val roomCategories = async {
            DataLoadLambda(repo).invoke(this)

        }
        val serverCategories = async { BackgroundTaskLambda(repo).invoke(this) }

        val localCategories = roomCategories.await()
        val roomCategoriesResult = serverCategories.await()
        val followedUsercount = (repo.preferencesHelper as SettingsRepository).followFriendsFromContact()

        val mergedCategories = withContext(repo.defaultDispatcher) {
            CategoriesMerger(localCategories, followedUsercount, roomCategoriesResult).invoke(this)

        }

        // Drop stored categories that are no longer part of the merged list
        val roomIds = repo.categoriesDao.getAllCategories().map { it.id }
        val response = mergedCategories.map { it.id }
        // For example, stored ids a, b, c against merged ids b, c, d leave only a to delete.
        val idsToDelete = roomIds.filter { it !in response }

        if (idsToDelete.isNotEmpty()) {
            repo.categoriesDao.deleteCategoriesByIds(idsToDelete)
        }

        repo.categoriesDao.insertCategories(mergedCategories.map { it.toRoom() })

        ResultWrapper.Success(mergedCategories)
    }
}
