/*
 * Waits for the fragment's location manager to give a location, turns it into the app's LatLng
 * type, and moves the fragment's map camera there.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.CoroutineScope

class CenterOnCurrentLocation(
    private val fragment: MapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val location = fragment.stepsLocationManager.awaitLocation()
        val latlng =
            LatLng(location.latitude, location.longitude)
        fragment.moveCamera(latlng, 14.0, 400)
    }
}
