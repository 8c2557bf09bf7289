/*
 * Sends a track event with the map's id and name, empty when null.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.map.StMap

suspend fun MapViewModel.updateMapName(map: StMap) {
    userEventTracker.sendTrackEvent(map.id, map.name ?: "")
}
