/*
 * Sends an analytics event for each changed setting, and a null argument means unchanged, so it
 * sends nothing for it. Nothing is written to the map here.
 */
package app.map.welcome

import map.events.MapName
import com.steps.app.steps.v3.ui.model.map.StMap

suspend fun saveWelcomeSettings(
    map: StMap,
    message: String?,
    viewModel: EditMapWelcomeViewModel,
    sendAuto: Boolean?
) {
    val mapName = MapName(map.name, map.id)
    if (message != null) {
        viewModel.mapScreenEvents.sendWelcomeMessageChangedEvent(mapName)
    }
    if (sendAuto != null) {
        viewModel.mapScreenEvents.sendAutoSendChangedEvent(mapName, if (sendAuto) "on" else "off")
    }
}
