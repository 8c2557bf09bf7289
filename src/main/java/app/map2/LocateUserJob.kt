/*
 * Reads the device's current location and reports it to the view model. It then sends an
 * InitStartingPosition built from the saved map state to navigationEvents, falling back to that
 * location. LocateUserJob wraps the call as a coroutine block.
 */
package app.map2

import app.place.k
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.CoroutineScope

internal suspend fun MapFragment.locateUserJob() {
    val userLocation = stepsLocationManager.getCurrentLocation()
        .let { LatLng(it.latitude, it.longitude) }

    val viewModel = viewModel
    viewModel.onLocationUpdated(userLocation)

    val defaultCenter = LatLng(
        latitude = userLocation.latitude,
        longitude = userLocation.longitude,
    )
    // Saved values win. With no saved center, zoom or bearing, the result is the user's location,
    // zoom 14.0 and bearing 0.0.
    with(viewModel.mapState) {
        viewModel.navigationEvents.k(
            InitStartingPosition(
                centerPosition ?: defaultCenter,
                zoom ?: 14.0,
                bearing ?: 0.0,
            )
        )
        // Only the center is cleared, so the next run recenters on the user while keeping any
        // saved zoom and bearing.
        centerPosition = null
    }
}

/** The block that PermissionResultHandler kind 0 launches once location is answered. */
internal fun LocateUserJob(fragment: MapFragment): suspend CoroutineScope.() -> Unit = { fragment.locateUserJob() }
