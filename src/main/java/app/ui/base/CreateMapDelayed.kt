package app.ui.base

import app.common.Callback
import kotlinx.coroutines.delay

// Waits briefly before invoking the callback.
internal suspend fun createMapDelayed(callback: Callback) {
    // Fixed 250 ms pause; cancelling the caller skips the callback.
    delay(250L)
    callback.call()
}
