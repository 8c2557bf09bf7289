/*
 * Sends a map action event for mapData's map; null coordinates are sent as 0.0.
 */
package app.map2

import tracking.TrackedMap

suspend fun MapViewModel.saveMapLocation(mapId: String, latitude: Double?, longitude: Double?) {
    val lat = latitude ?: 0.0
    val lng = longitude ?: 0.0
    tracker.sendMapActionEvent(TrackedMap(mapData.map.name, mapData.map.id), mapId, lat, lng)
}
