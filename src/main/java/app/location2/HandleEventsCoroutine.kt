package app.location2

import app.analytics2.AlwaysAllowLocationShowed
import app.analytics2.LocationPermissionShownLogger
import kotlinx.coroutines.withContext

class HandleEventsCoroutine(private val repository: AllowLocationViewModel) {
    suspend operator fun invoke() {
        // Background mode logs the always-allow event, and any other mode, including null, logs
        // the standard shown event.
        if (repository.mode == CreationKeys.BACKGROUND) {
            withContext(repository.events.defaultDispatcher) { AlwaysAllowLocationShowed(repository.events)() }
        } else {
            withContext(repository.events.defaultDispatcher) { LocationPermissionShownLogger(repository.events)() }
        }
    }
}
