package app.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Loads categories from Firestore rather than from the REST api.
 */
internal class BackgroundTaskLambda(
    private val repository: ApiCategoryRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        repository.firestore.loadCategories()
}
