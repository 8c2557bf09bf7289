/*
 * Builds a CategoriesLoader on the repository's Firestore instance and returns the result of its
 * load.
 */
package app.repository

import app.firebase.CategoriesLoader
import kotlinx.coroutines.CoroutineScope

internal class BackgroundTaskLambda(
    private val repository: ApiCategoryRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        CategoriesLoader(repository.firestore).load()
}
