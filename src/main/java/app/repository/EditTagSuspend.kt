/*
 * Sends one tag change to the API, deleting the tag when delete is set and renaming it otherwise.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.DeleteTagBody
import com.steps.app.steps.v3.data.model.request.EditTagBody

internal class EditTagSuspend(private val delete: Boolean, private val repository: ApiCallRepository, private val userId : String, private val tagId : String, private val newName : String) {
    suspend operator fun invoke(): SuccessResponse {
        if (delete) {
            // The delete endpoint takes a list, so the single tagId is sent as a one-element list.
            return repository.api.deleteMapTags(userId, DeleteTagBody(listOf(tagId)))
        } else {
            return repository.api.editMapTag(userId, tagId, EditTagBody(newName))
        }
    }
}
