/*
 * Sends an event request straight to api.trackEvent, with no error wrapping.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.TrackEventRequest

suspend fun EventRepository.trackEventCall(eventRequest: TrackEventRequest) =
    api.trackEvent(eventRequest)
