/*
 * Creates a tag category with its tags on the server for one map, then merges the answer into the
 * locally stored map. Name checks come first, then TagCategoryCreator runs through safeApiCall on
 * ioDispatcher.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper
import extensions.orZero

internal suspend fun ApiCallRepository.createCategoryWithTagsCoroutine(
    categoryName: String, mapId: String, tagNames: List<String>
): ResultWrapper<SuccessResponse> {

    //region VALIDATION
    if (categoryName.isBlank())
        (errorManager as ErrorManagerImpl).let { it.rethrowUnlessCanceled(it.createError(AppError.ApiCallError::class, null)) }

    // The map is loaded before the call so the same object serves both the duplicate check and the
    // later merge; a null map skips both.
    val map = mapDao.loadMapById(mapId)
    // A name counts as taken when any tag already stored on the map has a category that matches it
    // by containsText.
    val categoryWithSameName = map?.tagsObjects?.firstOrNull {
        containsText(it.category, categoryName)
    }?.categoryId

    if (categoryWithSameName != null)
        (errorManager as ErrorManagerImpl).let { it.rethrowUnlessCanceled(it.createError(AppError.AlreadyExistCategoryError::class, null)) }
    //endregion

    //region API CALL AND UPDATE LOCAL DB
    when (val response = safeApiCall.callSafely(ioDispatcher) {
        TagCategoryCreator(this, mapId, categoryName, tagNames)()
    }) {
        is ResultWrapper.GenericError -> return response

        is ResultWrapper.Success -> {
            val categoryResponse = response.value

            if (categoryResponse.isSuccess) {
                // A null tag list becomes empty, and missing fields fall back to empty strings or
                // zero, so a sparse response still yields Room rows.
                val tags = (categoryResponse.tags ?: emptyList()).map { item ->
                    TagObjectRoom(
                        id = item.id,
                        name = item.name.orEmpty(),
                        category = item.category.orEmpty(),
                        categoryId = item.categoryId.orEmpty(),
                        priority = item.priority.orZero(),
                        0,
                        categoryPriority = item.categoryPriority.orZero(),
                    )
                }

                map?.let { safeMap ->
                    val newCategory = categoryResponse.categories?.firstOrNull()?.toRoom()?.copy(
                        tagsCount = tags.size
                    )

                    // Merge with existing categories without mutation of the original map
                    val updatedCategories = safeMap.categories
                        .toMutableSet().apply { newCategory?.let { add(it) } }.toList()

                    // Merge with existing tags
                    val updatedTagsObjects = (safeMap.tagsObjects + tags)

                    // Copy StMapRoom with updated lists
                    val updatedMap = safeMap.copy(
                        categories = updatedCategories, tagsObjects = updatedTagsObjects
                    )

                    // Categories pass through a set, so an equal category is not added twice,
                    // while tags are simply appended as a list.
                    mapDao.saveMap(updatedMap, true)
                }
            }

            // Success is returned even when the server's isSuccess is false, with the flag passed
            // on; in that case the local map is not changed.
            return ResultWrapper.Success(
                SuccessResponse(
                    isSuccess = categoryResponse.isSuccess
                )
            )
        }
    }

}
