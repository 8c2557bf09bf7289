/*
 * Collects one map's updates, skips repeats, waits for 150 ms of quiet after a burst, then hands
 * each update to ScreenEventHandler with code 18.
 */
package app.map2

import app.forgotpassword.ScreenEventHandler
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun MapViewModel.awaitLocationTimeout(mapId: String) {
    mapRepository.observeMap(mapId)
        .distinctUntilChanged()
        .debounce(150)
        .collect(ScreenEventHandler(this@awaitLocationTimeout, 18))
}
