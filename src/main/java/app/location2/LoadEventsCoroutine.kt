/*
 * Logs the maybe-later choice by running its logger on the analytics dispatcher.
 * AllowLocationViewModel launches this when the user picks maybe-later.
 */
package app.location2

import app.analytics2.LocationPermissionMaybeLaterLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class LoadEventsCoroutine(private val repository: AllowLocationViewModel) {
    suspend operator fun invoke() {
        withContext(repository.events.defaultDispatcher, LocationPermissionMaybeLaterLogger(repository.events, null) as suspend CoroutineScope.() -> Any)
    }
}
