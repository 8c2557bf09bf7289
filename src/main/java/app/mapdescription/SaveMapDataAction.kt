/*
 * When invoked, reports the given map's name and id through the view model's mapScreenEvents with
 * trackMapName.
 */
package app.mapdescription

import com.steps.app.steps.v3.ui.model.map.StMap
import map.events.MapName

class SaveMapDataAction(
    private val viewModel: EditMapDescriptionViewModel,
    private val map: StMap,
) {

    suspend operator fun invoke() {
        viewModel.mapScreenEvents.trackMapName(MapName(map.name, map.id))
    }
}
