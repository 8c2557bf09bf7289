/*
 * Creates one tag on a map through the API, then appends the returned tags to the map cached in
 * the local map store. The cached map is read before the call so that its first category can serve
 * as the tag's category. If no map is cached, the category is null and nothing is saved.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.CreateTagBody
import com.steps.app.steps.v3.data.model.request.CreateTagItem
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CoroutineScope

internal class CreateTagFlowLambda(
    private val repository: ApiCallRepository,
    private val mapId: String,
    private val title: String
) {
    // Always unset, so the cached map's first category is used instead.
    private val categoryId: String? = null

    suspend operator fun invoke(scope: CoroutineScope): ResultWrapper<*> {
        val cachedMap = repository.mapDao.loadMapById(mapId)
        val categoryId = this.categoryId ?: cachedMap?.categories?.firstOrNull()?.id

        val body = CreateTagBody(
            listOf(CreateTagItem(
                title,
                categoryId
            ))
        )

        // Errors pass through unchanged and leave the cache untouched; only a success updates the
        // cache and is rewrapped with the same response.
        return repository.safeApiCall.safeCall(CreateTagLambda(repository, mapId, body)::invoke).let { result ->
            when (result) {
                is ResultWrapper.GenericError -> result
                is ResultWrapper.Success -> {
                    val response = result.value
                    if (cachedMap != null) {
                        // The response tags are appended to the cached tags; null tags add none.
                        repository.mapDao.saveMap(cachedMap.copy(tagsObjects = cachedMap.tagsObjects + response.tags?.map { it.toRoom() }.orEmpty()), true)
                    }
                    ResultWrapper.Success(response)
                }
            }
        }
    }
}
