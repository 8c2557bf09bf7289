/*
 * Deletes the given tags from the map objectId on the server, then mirrors the deletion in the
 * cached map. The cache is updated only when the call succeeds and the response reports isSuccess.
 * Otherwise the response or error is returned and the cache is left alone.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.DeleteTagBody
import com.steps.app.steps.v3.data.model.room.StMapRoom
import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import com.steps.app.steps.v3.domain.model.ResultWrapper

class UpdateTagsLambda(
    private val repository: ApiCallRepository,
    private val objectId: String,
    private val tagIds: List<String>
) {
    suspend operator fun invoke(): ResultWrapper<SuccessResponse> {
        val resp = repository.safeApiCall.callSafely(repository.ioDispatcher) {
            val deleteBody = DeleteTagBody(tagIds = tagIds)
            repository.api.deleteMapTags(mapId = objectId, body = deleteBody)
        }

        // The body of the response is returned even when isSuccess is false.
        return when (resp) {
            is ResultWrapper.Success -> {
                val response: SuccessResponse = resp.value
                if (response.isSuccess) {
                    val room: StMapRoom? = repository.mapDao.loadMapById(objectId)
                    // With no cached map, an empty list is built and the run block below is
                    // skipped, so nothing is saved.
                    val list = room?.tagsObjects?.toMutableList() ?: mutableListOf()
                    // Drop the deleted tags from the cached map
                    list.removeAll { tag: TagObjectRoom ->
                        tag.id in tagIds
                    }
                    room?.run {
                        // Only tagsObjects changes; every other field of the cached map is copied
                        // as it is.
                        val copy = this.copy(tagsObjects = list)
                        repository.mapDao.saveMap(copy, true)
                    }
                }
                return ResultWrapper.Success(response)
            }

            is ResultWrapper.GenericError -> {
                resp
            }
        }
    }
}
