package search

import com.steps.app.steps.v3.ui.model.latLng.LatLng

/**
 * Told how the user moves the map of a map screen: a drag that looks up the address under the
 * centre (started, cancelled, finished), zooms and scrolls, the camera coming to rest, and a new
 * route target.
 */
interface SearchListener {
    fun onMapTouchStarted(latLng: LatLng)

    fun onMapMoveCanceled()

    fun onMapMoveFinished(latLng: LatLng)

    fun onZoomIn(latLng: LatLng)

    fun onZoomOut(latLng: LatLng)

    fun onMapScrolled(latLng: LatLng)

    fun onMapIdle()

    fun onRouteTargetChanged(toLatLng: LatLng)
}

/** Where the address lookup of a map drag stands. */
enum class SearchStatus { STARTED, CANCELED, FINISHED }
