/*
 * Renames a tag category on a map. It first checks the cached map for a clashing name, then calls
 * the API through safeApiCall. On reported success it updates the matching cached tags and saves
 * the map.
 */
package app.repository

import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper

internal suspend fun ApiCallRepository.addTagContinuation(
    mapId: String,
    categoryId: String,
    category: String
):
        ResultWrapper<SuccessResponse> {
    val cachedMap = mapDao.loadMapById(mapId)
    // With no cached map the tag list is empty, so the clash check passes.
    val cachedTags = cachedMap?.tagsObjects.orEmpty()
    if (cachedTags.any { containsText(it.category, category) }) {
        (errorManager as ErrorManagerImpl).let { it.rethrowUnlessCanceled(it.createError(AppError.AlreadyExistCategoryError::class, null)) }
    }

    val response = safeApiCall.safeCall { editTagContinuation(mapId, categoryId, category) }

    if (response is ResultWrapper.GenericError) return response
    response as ResultWrapper.Success

    // The cache changes only when isSuccess is true.
    if (response.value.isSuccess) {
        cachedMap?.tagsObjects?.filter { it.categoryId == categoryId }?.forEach {
            it.category = category
        }
        cachedMap?.let { mapDao.saveMap(it, true) }
    }

    return ResultWrapper.Success(response.value)
}
