package app.map2

import kotlinx.coroutines.delay

class DelayedMapRefresh(
    private val mapParams: MapParams,
    private val viewModel: MapViewModel,
) {
    // Waits out the params' initial delay, if any, then publishes them
    suspend operator fun invoke() {
        // A zero or negative delay is skipped, so publishing happens at once.
        mapParams.initialDelay.takeIf { it > 0 }?.let { delay(it) }
        viewModel.mapLiveData.value = mapParams
    }
}
