/*
 * Sends a single step event to the event tracking API and returns the API's result directly.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.StepEventRequest

class SendStepEventRemote(
    private val repository: EventRepository,
    private val request: StepEventRequest
)
{
    suspend operator fun invoke() = repository.api.trackStepEvent(request)
}
