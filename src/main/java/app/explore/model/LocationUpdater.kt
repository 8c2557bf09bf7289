/*
 * Enables the map's location component. When fine location permission is granted and location is
 * enabled, it moves the camera to the current location and reports that location to the home view
 * model, passing 14.0 to both calls.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng

class LocationUpdater(private val fragment: HomeFragment) {

    suspend fun update() {
        // This location is fetched before the permission check, so it is read even when the camera
        // does not move.
        val lastLocation = fragment.getStepsLocationManager().getCurrentLocation()
        fragment.enableLocationComponent(fragment.getMapView())
        val locationManager = fragment.getStepsLocationManager()
        if (locationManager.context.hasPermission("android.permission.ACCESS_FINE_LOCATION") &&
            locationManager.isLocationEnabled()
        ) {
            fragment.moveCamera(
                LatLng(lastLocation.latitude, lastLocation.longitude),
                14.0,
                200L
            )
            fragment.getHomeViewModel().onLocationSelected(14.0, LatLng(lastLocation.latitude, lastLocation.longitude))
        }
    }
}
