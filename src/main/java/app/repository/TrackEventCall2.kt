/*
 * When invoked, builds a TrackEventRequest from the event name and a single value wrapped in Data,
 * and sends it through the event repository's API.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.Data
import com.steps.app.steps.v3.data.model.request.TrackEventRequest

internal class TrackEventCall2(
    private val repository: EventRepository,
    private val eventName: String,
    private val eventValue: String,
) {

    suspend operator fun invoke() = repository.api.trackEvent(
        TrackEventRequest(
            name = eventName,
            data = Data(eventValue)
        )
    )
}
