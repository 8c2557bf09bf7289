/*
 * Replaces the tags of one map on the server and copies the edits into the local map record. The
 * request body holds only the stored tags whose categoryId passes containsText with name. Each of
 * those tags is taken from itemsById when present, or else rebuilt from its current id, name and
 * priority.
 */
package app.repository

import app.util.intOrZero
import com.steps.app.steps.v3.data.model.request.EditTagsBody
import com.steps.app.steps.v3.data.model.request.EditTagsItem
import com.steps.app.steps.v3.domain.model.ResultWrapper

class EditMapTagsLambda(
    private val repository: ApiCallRepository,
    private val mapId: String,
    private val name: String,
    private val itemsById: Map<String, EditTagsItem>
) {
    suspend operator fun invoke(): ResultWrapper<*> {
        val room = repository.mapDao.loadMapById(mapId)
        val tags = room?.tagsObjects
            ?.filter { repository.containsText(it.categoryId, name) }
            ?.map {
                itemsById[it.id] ?: EditTagsItem(it.id, it.name, it.priority)
            }

        val response = repository.safeApiCall.safeCall {
            repository.api.replaceMapTags(mapId, EditTagsBody(tags))
        }

        return when (response) {
            is ResultWrapper.Success -> {
                val data = response.value
                if (data.isSuccess) {
                    // Edits go to every local tag found in itemsById, not only the ones sent; a
                    // null name is stored as an empty string.
                    room?.tagsObjects?.forEach { room ->
                        itemsById[room.id]?.let {
                            room.name = it.name ?: ""
                            room.priority = it.priority.intOrZero()
                        }
                    }
                    if (room != null) {
                        repository.mapDao.saveMap(room, true)
                    }                }
                // The server data is returned as Success even when isSuccess is false; in that
                // case only the local write is skipped.
                ResultWrapper.Success(data)
            }
            is ResultWrapper.GenericError -> response
        }
    }
}
