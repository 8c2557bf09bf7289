package app.geo

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import latlngutil.distance

/** Distances between map points. */
object LatLngUtils {
    /** Distance in meters between [from] and [to]. */
    @JvmStatic
    fun distanceBetween(from: LatLng, to: LatLng): Double = from.distance(to)
}
