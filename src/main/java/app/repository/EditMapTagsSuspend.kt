/*
 * Edits the priorities of a map's tags on the server. Only when the call succeeds are the new
 * priorities copied into the locally stored map, which was read before the request.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.EditTagsItem
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import extensions.orZero

class EditMapTagsSuspend(
    private val repository: ApiCallRepository,
    private val mapId: String,
    private val tags: List<EditTagsItem>
) {
    suspend operator fun invoke(): ResultWrapper<SuccessResponse> {
        val map = repository.mapDao.loadMapById(mapId)
        // Only id and priority are copied into the request items.
        val apiCallTags = tags.map { tag ->
            EditTagsItem(
                id = tag.id,
                priority = tag.priority
            )
        }
        val response = repository.safeApiCall.safeCall { EditTagsSuspend(repository, mapId, apiCallTags)() }

        if (response.isSuccess){
            // Works on a copy of the stored tag list; if the map is missing, the list is empty and
            // nothing is saved.
            val editedTags = ArrayList(map?.tagsObjects ?: emptyList())
            apiCallTags.forEach { tag ->
                val index = editedTags.indexOfFirst { it.id == tag.id }
                // Tags not present locally are skipped; for example, an id absent from the map
                // leaves the list unchanged.
                if (index >= 0){
                    // A null priority is stored as 0.
                    editedTags[index] = editedTags[index].copy(priority = tag.priority.orZero())
                }
            }
            if (map != null) {
                repository.mapDao.saveMap(map.copy(tagsObjects = editedTags), true)
            }
        }

        return response
    }

}
