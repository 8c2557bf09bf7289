package app.feedback

import L0.a
import L0.k
import kotlinx.coroutines.delay

class DelayedCall(private val callback: k) {
    suspend fun start() {
        // Cancelling during the 250 ms wait means the callback never runs.
        delay(250)
        callback.a()
    }
}
