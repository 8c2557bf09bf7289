/*
 * Renames or deletes a map tag on the server and mirrors the change in the locally stored map. It
 * loads the map, rejects a duplicate name in the same category, calls EditTagSuspend inside
 * safeCall, and updates and saves the local copy only on success.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper

internal class SaveTagSuspend(
    private val owner: ApiCallRepository,
    private val mapId: String, private val newName : String, private val category : String,
    private val tagId: String
) {

    suspend operator fun invoke(): ResultWrapper<SuccessResponse> {
        val repository = owner
        val categoryName = newName

        val mapForFollowLocal = repository.mapDao.loadMapById(mapId)
        // A mutable copy, so the tag can be removed before saving; a missing map gives an empty
        // list, which skips the duplicate check.
        val mapTags = ArrayList(mapForFollowLocal?.tagsObjects ?: emptyList<TagObjectRoom>())
        if (mapTags.isNotEmpty()) {
            val matchingTags = mapTags.firstOrNull { repository.containsText(it.category, category) && it.name.equals(categoryName) }
            if (matchingTags != null) {
                // Reports the duplicate tag, which ends the update
                val errorManager = repository.errorManager as ErrorManagerImpl
                errorManager.rethrowUnlessCanceled(errorManager.createError(AppError.AlreadyExistTagError::class, null))
            }
        }

        // An empty name deletes the tag instead of renaming it
        return when (val result = repository.safeApiCall.safeCall { EditTagSuspend(categoryName.isEmpty(), repository, mapId, tagId, newName)() }) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> {
                val response = result.value
                val preExistedTag = mapTags.firstOrNull { it.id == tagId }
                if (categoryName.isEmpty()) {
                    // When no tag has tagId, preExistedTag is null and nothing is removed, though
                    // the server call has still succeeded.
                    mapTags.remove(preExistedTag)
                } else {
                    preExistedTag?.name = categoryName
                }
                // With no local map nothing is saved, but the server response is still returned as
                // Success.
                mapForFollowLocal?.let { repository.mapDao.saveMap(it.copy(tagsObjects = mapTags), true) }
                ResultWrapper.Success(value = response)
            }
        }
    }
}
