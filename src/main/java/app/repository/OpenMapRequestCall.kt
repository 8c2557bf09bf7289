/*
 * When invoked, sends the map-opened request through the event repository's API and returns its
 * response unchanged.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.MapOpenedRequest

internal class OpenMapRequestCall(private val repository: EventRepository, private val request: MapOpenedRequest) {

    suspend operator fun invoke() = repository.api.trackMapOpened(request)
}
