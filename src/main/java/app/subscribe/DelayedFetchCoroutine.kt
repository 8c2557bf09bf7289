/*
 * Watches one map, skips repeated equal values, waits until 150 ms pass without a new value, then
 * fetches the latest one.
 */
package app.subscribe

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun MapPaymentViewModel.delayedFetch(mapId: String) {
    mapRepository.observeMap(mapId)
        .distinctUntilChanged()
        .debounce(150)
        .collect {
            fetchMap(it)
        }
}
