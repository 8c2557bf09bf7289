/*
 * MapPlacesState asking to move to a center point, where zoom may be null.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.latLng.LatLng

data class MoveToLocation(val center: LatLng, val zoom: Double?) : MapPlacesState()
