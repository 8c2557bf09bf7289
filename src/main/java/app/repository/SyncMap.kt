/*
 * Deletes a tag category through the API for a map and place. When the server reports success, it
 * removes the matching tags and categories from the locally stored map. Tags match when their
 * categoryId equals placeId, and categories match when their id does. A generic error is returned
 * as it is, and a success is re-wrapped with the same response.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.room.TagCategoriesRoom
import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import com.steps.app.steps.v3.domain.model.ResultWrapper

suspend fun ApiCallRepository.syncMap(placeId: String, mapId: String): ResultWrapper<SuccessResponse> =
    when (val result = safeApiCall.safeCall { DeleteTagCategoryAction(this, mapId, placeId)() }) {
        is ResultWrapper.GenericError -> {
            result
        }

        is ResultWrapper.Success -> {
            val successResponse = result.value
            if (successResponse.isSuccess) {
                val stMapRoom = mapDao.loadMapById(mapId)
                // Both lines copy into new lists, so removal leaves the loaded entity untouched,
                // and a missing map yields empty lists.
                val tags = ArrayList(stMapRoom?.tagsObjects ?: listOf())
                val categories = ArrayList(stMapRoom?.categories ?: listOf())
                tags.removeAll { isLinkedToPlace(it, placeId) }
                categories.removeAll { isLinkedToPlace(it, placeId) }

                // When no map is stored for mapId, nothing is saved, but success is still
                // returned.
                stMapRoom?.let {
                    mapDao.saveMap(
                        it.copy(
                            tagsObjects = tags,
                            categories = categories
                        ),
                        true
                    )
                }
            }
            ResultWrapper.Success(successResponse)
        }
    }

private fun isLinkedToPlace(tag: TagObjectRoom, categoryId: String) = tag.categoryId == categoryId

private fun isLinkedToPlace(category: TagCategoriesRoom, categoryId: String) = category.id == categoryId
