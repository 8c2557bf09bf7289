/*
 * Runs a TrackEventCall2 for the given name and value inside the repository's safeCall, passing
 * its invoke as a function reference.
 */
package app.repository

internal class TrackEventLoader(
    private val repository: EventRepository,
    private val eventName: String,
    private val eventValue: String,
) {
    suspend operator fun invoke() =
        repository.safeApiCall.safeCall(TrackEventCall2(repository, eventName, eventValue)::invoke)
}
