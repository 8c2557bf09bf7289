/*
 * MapPlacesState framing a viewport by its center and north-east and south-west corners.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.latLng.LatLng

data class MoveToViewPort(
    val center: LatLng,
    val northEast: LatLng,
    val southWest: LatLng
) : MapPlacesState()
