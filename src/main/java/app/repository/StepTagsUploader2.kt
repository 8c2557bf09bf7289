/*
 * Sends a single tag for a step to the edit-tags endpoint, wrapped in a one-element list inside
 * the request body.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.StepTagsBody

internal class StepTagsUploader2(private val api: ApiCallRepository, private val stepId: String, private val tag: String) {
    suspend operator fun invoke(): SuccessResponse {
        return api.api.editStepTags(stepId, StepTagsBody(arrayListOf(tag)))
    }
}
