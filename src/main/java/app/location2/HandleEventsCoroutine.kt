/*
 * Logs that the location prompt was shown and picks the event from the view model's mode.
 * BACKGROUND logs the always-allow event. Any other mode, null included, logs the ordinary
 * permission-shown event. Each logger runs on the analytics dispatcher through withContext. The
 * class also acts as a two-argument block of scope and continuation, so it can be started as a
 * coroutine body.
 */
package app.location2

import app.analytics2.AlwaysAllowLocationShowed
import app.analytics2.LocationPermissionShownLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class HandleEventsCoroutine(private val repository: AllowLocationViewModel) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** The launch block that ModeArgumentCoroutine starts in the view model's scope. */
    constructor(repository: AllowLocationViewModel, completion: Continuation<*>?) : this(repository)

    /**
     * Starts the suspending invoke() directly on the given continuation and ignores the scope. It
     * returns Unit, or the suspended marker if the logging suspends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        if (repository.mode == CreationKeys.BACKGROUND) {
            withContext(repository.events.defaultDispatcher, AlwaysAllowLocationShowed(repository.events, null) as suspend CoroutineScope.() -> Any)
        } else {
            withContext(repository.events.defaultDispatcher, LocationPermissionShownLogger(repository.events, null) as suspend CoroutineScope.() -> Any)
        }
    }
}
