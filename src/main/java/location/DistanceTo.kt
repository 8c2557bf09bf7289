package location

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import latlngutil.distance

/** Distance in kilometres between two points. */
fun LatLng.distanceTo(other: LatLng): Double = distance(other) / 1000.0
