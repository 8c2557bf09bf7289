package app.repository

import app.util.errorOf
import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper

private suspend fun ApiCallRepository.addTagContinuation(
    mapId: String,
    categoryId: String,
    category: String
):
        ResultWrapper<SuccessResponse> {
    val cachedMap = mapDao.loadMapById(mapId)
    val cachedTags = cachedMap?.tagsObjects.orEmpty()
    // A cached tag matching the new name by containsText raises AlreadyExistCategoryError before
    // any request.
    if (cachedTags.any { it.category containsText category }) {
        errorManager.throwError(errorManager.errorOf(AppError.AlreadyExistCategoryError::class))
    }

    val response = safeApiCall.safeCall { editTagContinuation(mapId, categoryId, category) }

    if (response is ResultWrapper.GenericError) return response
    // Only Success remains after the GenericError return, so this cast holds.
    response as ResultWrapper.Success

    // The cache is renamed only when the server reports isSuccess. The response is returned either
    // way.
    if (response.value.isSuccess) {
        cachedMap?.tagsObjects?.filter { it.categoryId == categoryId }?.forEach {
            it.category = category
        }
        cachedMap?.let { mapDao.saveMap(it, true) }
    }

    return ResultWrapper.Success(response.value)
}
