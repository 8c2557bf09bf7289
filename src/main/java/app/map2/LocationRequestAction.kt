/*
 * Turns on the location component for the map view. It then moves the camera to the given location
 * only when fine location permission is granted and location services are on.
 */
package app.map2

import android.Manifest
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import app.interop.SharedHelpers

class LocationRequestAction(
    private val fragment: MapFragment,
    private val location: LatLng,
    private val defaultZoom: Double,
    private val animationDuration: Double
) : () -> Unit {
    override fun invoke() {
        fragment.enableLocationComponent(fragment.getMapView())
        val stepsLocationManager = fragment.getStepsLocationManager()
        val isFindMe = SharedHelpers.hasPermission(
            stepsLocationManager.context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) && stepsLocationManager.isLocationEnabled()
        // If either check fails, the location component stays enabled but the camera does not
        // move.
        if (isFindMe) {
            fragment.moveCamera(location, defaultZoom, 0L, animationDuration)
        }
    }
}
