/*
 * Sends a named tracking event to the API, with the request's second field left null.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.TrackEventRequest

class TrackEventCall3(
    private val repository: EventRepository,
    private val eventName: String
) {
    suspend fun run() =
        repository.api.trackEvent(stepEventRequest = TrackEventRequest(eventName, null))
}
