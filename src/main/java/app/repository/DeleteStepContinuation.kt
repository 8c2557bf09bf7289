/*
 * Deletes a step by id through the repository's API, passing the body along and returning the
 * response untyped.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.DeleteStepBody
import network.api.StepsApi

class DeleteStepContinuation(
    private val service: MapPlaceRepository,
    private val stepId: String,
    private val body: DeleteStepBody
) {
    suspend fun run(): Any {
        val api: StepsApi = service.api
        return api.deleteStep(stepId, body)
    }
}
