/*
 * Sends the tag items for one map as editedTags and returns the raw API result. EditMapTagsSuspend
 * wraps the call in safeCall.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.EditTagsBody
import com.steps.app.steps.v3.data.model.request.EditTagsItem

class EditTagsSuspend(
    private val repository: ApiCallRepository,
    private val mapId: String,
    private val tags: List<EditTagsItem>
) {
    suspend operator fun invoke() = repository.api.editMapTags(mapId, EditTagsBody(editedTags = tags))
}
