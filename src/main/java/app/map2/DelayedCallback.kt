package app.map2

import app.recommendation.RecommendationsResult
import kotlinx.coroutines.delay

class DelayedCallback(
    private val fragment: MapFragment,
    private val callback: RecommendationsResult,
) {
    /** Waits 400 ms, then hands the result to the fragment. */
    suspend fun run() {
        // delay suspends, so cancelling the coroutine within these 400 ms means the result is
        // never delivered.
        delay(400)
        fragment.onResultReceived(callback)
    }
}
