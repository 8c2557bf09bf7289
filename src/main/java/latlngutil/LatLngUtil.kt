/*
 * Measures distance between LatLng points with Android's Location.distanceBetween.
 */
package latlngutil

import android.location.Location
import com.steps.app.steps.v3.ui.model.latLng.LatLng

/** Distance in meters between two points. */
fun LatLng.distance(other: LatLng): Double {
    // A one-slot array receives only the distance; longer arrays would also receive bearings.
    val result = FloatArray(1)
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result)
    return result[0].toDouble()
}
