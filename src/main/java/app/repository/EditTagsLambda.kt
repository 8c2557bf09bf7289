/*
 * Sends the given tags as a map's full replacement tag list and returns the raw API result,
 * without local storage or error wrapping.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.EditTagsBody
import com.steps.app.steps.v3.data.model.request.EditTagsItem

class EditTagsLambda(
    private val repository: ApiCallRepository,
    private val mapId: String,
    private val tags: List<EditTagsItem>?,
) {
    suspend operator fun invoke(): Any? {
        return repository.api.replaceMapTags(mapId, EditTagsBody(tags))
    }
}
