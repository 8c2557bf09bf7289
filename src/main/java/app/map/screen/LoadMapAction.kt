/*
 * Watches one map by id, drops nulls and feeds each update to MapUpdateCollector type 0 until the
 * flow ends.
 */
package app.map.screen

import kotlinx.coroutines.flow.filterNotNull

internal class LoadMapAction(
    private val delegate: MapMenuDelegate,
    private val mapId: String
) {
    suspend operator fun invoke() {
        delegate.mapRepository.observeMap(mapId)
            .filterNotNull()
            .collect(MapUpdateCollector(delegate, 0))
    }
}
