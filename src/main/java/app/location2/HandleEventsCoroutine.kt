package app.location2

import app.analytics2.AlwaysAllowLocationShowed
import app.analytics2.LocationPermissionShownLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class HandleEventsCoroutine(private val repository: AllowLocationViewModel) {
    suspend operator fun invoke() {
        // Background mode logs the always-allow event, and any other mode, including null, logs
        // the standard shown event.
        if (repository.mode == CreationKeys.BACKGROUND) {
            withContext(repository.events.defaultDispatcher, AlwaysAllowLocationShowed(repository.events, null) as suspend CoroutineScope.() -> Any)
        } else {
            withContext(repository.events.defaultDispatcher, LocationPermissionShownLogger(repository.events, null) as suspend CoroutineScope.() -> Any)
        }
    }
}
