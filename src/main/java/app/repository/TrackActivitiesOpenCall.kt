/*
 * Reports an activities-opened request to the event API and returns the raw response unchanged.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.TrackActivitiesOpenRequest

class TrackActivitiesOpenCall(
    private val repository: EventRepository,
    private val request: TrackActivitiesOpenRequest
) {
    suspend fun run() =
        repository.api.trackActivitiesOpened(autlsRequest = request)
}
