/*
 * Sends a map pin's selection state on the tile-event dispatcher. The map's name and id go as the
 * map, the channel name and number go as tile and category, and the channel is "map_pin".
 */
package app.map2

import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.withContext
import map.events.MapName
import map.events.ProductBuilder

suspend fun MapViewModel.saveMapPin(
    channelName: String,
    channelNumber: String,
    stMap: StMap,
    isPresent: Boolean
) = withContext(tileEvents.dispatcher) {
    tileEvents.emitMapPinListener(
        MapName(name = stMap.name, id = stMap.id),
        ProductBuilder(tileId = channelName, category = channelNumber),
        channel = "map_pin",
        isSelected = isPresent
    )
}
