/*
 * Tracks a manage-map click with this map's id and name, sending an empty string when the name is
 * null.
 */
package app.map.screen

import com.steps.app.steps.v3.ui.model.map.StMap

internal class UpdateMapName(private val delegate: MapMenuDelegate, private val map: StMap) {
    suspend operator fun invoke() {
        delegate.mixpanelTileEvents.trackManageMapClicked(map.id, map.name.orEmpty())
    }
}
