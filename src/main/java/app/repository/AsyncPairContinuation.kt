/*
 * Runs a primary tracking task and, when useSecondary is set, a secondary one concurrently on the
 * repository's IO dispatcher inside a producer scope. run starts both, suspends until each
 * finishes, and closes the producer with the cause if an exception reaches the catch.
 */
package app.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class AsyncPairContinuation(
    private val useSecondary: Boolean,
    private val repository: MapPlaceRepository,
    private val clientId: String,
    private val appId: String,
    private val deviceId: String,
    private val eventName: String,
    private val eventValue: String
) {
    suspend fun run(scope: ProducerScope<*>) {
        try {
            val secondary = if (useSecondary) {
                scope.launch(repository.ioDispatcher) {
                    launchSecondaryTrack(repository, clientId, appId, deviceId, scope)
                }
            } else null

            val primary = scope.async(repository.ioDispatcher) {
                asyncPrimaryTrack(repository, scope, deviceId, clientId, appId, eventName, eventValue)
            }

            // The secondary job is joined before the primary result is awaited. When useSecondary
            // is false, secondary is null and only the primary is awaited. await rethrows a
            // failure of the primary, and the catch turns it into closing the producer.
            secondary?.join()
            primary.await()
        } catch (e: Exception) {
            // Any failure closes the producer with the cause
            scope.close(e)
        }
    }

    fun launchSecondaryTrack(repository: MapPlaceRepository, clientId: String, appId: String, deviceId: String, scope: ProducerScope<*>) {}
    fun asyncPrimaryTrack(repository: MapPlaceRepository, scope: ProducerScope<*>, deviceId: String, clientId: String, appId: String, eventName: String, eventValue: String) {}
}
