/*
 * Waits 400 ms, then loads nearby places for the given position and zoom.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.delay

internal suspend fun MapViewModel.delayedMapMove(
    latLng: LatLng,
    zoom: Double,
) {
    delay(400)
    loadNearbyPlaces(latLng, zoom, false)
}
