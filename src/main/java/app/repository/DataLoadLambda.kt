/*
 * Fetches categories straight from the repository's API, with no safeCall wrapping here.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

internal class DataLoadLambda(
    private val repository: ApiCategoryRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) = repository.api.getCategories()
}
