/*
 * Adds tags to one category of a locally stored map. It rejects names already used in that
 * category, asks the server to create the tags, then writes the returned tags and the category's
 * raised tag count back into the map record. The map is read once before the call, and the save
 * reuses that same snapshot, so the local copy is only updated when the map was found.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.CreateTagResponse
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper

class CreateTagAction(private val repository: ApiCallRepository, private val mapId: String, private val tagNames: List<String>, private val categoryName: String?, private val sortOrder: Int?, private val categoryId: String) {

    suspend operator fun invoke(): ResultWrapper<SuccessResponse> {
        // Get list of all tags from Map
        val stMapRoom = repository.mapDao.loadMapById(mapId)
        val tags = stMapRoom?.tagsObjects ?: emptyList()

        // Check if there are already these tags in map.
        val tagsWithSameCategoryName = tags.filter {
            it.categoryId == categoryId
        }

        val isContainsSameTag = tagNames.any { tagName ->
            tagsWithSameCategoryName.map { it.name }.contains(tagName)
        }
        // The error goes to the error manager before any network call; with an empty tag list or
        // no stored map this never matches.
        if (isContainsSameTag) {
            val errorManager = repository.errorManager
            val error = (errorManager as ErrorManagerImpl).createError(AppError.AlreadyExistTagError::class, null)
            (errorManager as ErrorManagerImpl).rethrowUnlessCanceled(error)
        }

        // Create tags and return
        val result = repository.safeApiCall.safeCall {
            repository.createTagsCoroutine(mapId, categoryName.orEmpty(), tagNames, sortOrder)
        }

        return when (result) {
            is ResultWrapper.GenericError -> {
                result
            }

            is ResultWrapper.Success -> {
                val succesVal = result.value as CreateTagResponse
                val createdTags = succesVal.tags.orEmpty()
                // Each returned tag is stamped with this action's categoryId, the field the
                // duplicate check filters on.
                val tagsToSave = createdTags.map { it.toRoom().copy(categoryId = categoryId) }
                val newTagList = tags + tagsToSave

                // Update categories with tagCount
                val categories = stMapRoom?.categories ?: emptyList()
                val newCategories = categories.map {
                    if (it.id == categoryId) {
                        // Adds the number of tags the server returned, not the number requested: a
                        // count of 3 with 2 created tags becomes 5.
                        it.copy(tagsCount = tagsToSave.size + it.tagsCount)
                    } else {
                        it
                    }
                }

                // Save with categories and newTagList
                stMapRoom?.copy(tagsObjects = newTagList, categories = newCategories)
                    ?.let { repository.mapDao.saveMap(it, true) }
                ResultWrapper.Success(SuccessResponse(succesVal.isSuccess))
            }
        }
    }
}
