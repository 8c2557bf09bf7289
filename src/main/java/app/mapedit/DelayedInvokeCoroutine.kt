package app.mapedit

import L0.a
import kotlinx.coroutines.delay

/**
 * Calls target.a() after 250 ms; cancelling during the wait skips the call.
 */
suspend fun delayedInvokeCoroutine(target: L0.k) {
    delay(250L)
    target.a()
}
