/*
 * MapPlacesState asking to set the camera to a position, zoom and bearing.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.latLng.LatLng

data class InitStartingPosition(
    val position: LatLng,
    val zoom: Double,
    val bearing: Double
) : MapPlacesState()
