/*
 * Parcelable snapshot of a map view: camera target, four corner coordinates, zoom, bearing, and
 * optional search text and category. Defaults put every point at 0,0 with zoom 14 and bearing 0.
 */
package app.ui.map

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardListParam(
    val currentTarget: LatLng = LatLng(0.0, 0.0),
    val northEast: LatLng = LatLng(0.0, 0.0),
    val southWest: LatLng = LatLng(0.0, 0.0),
    val northWest: LatLng = LatLng(0.0, 0.0),
    val southEast: LatLng = LatLng(0.0, 0.0),
    val zoom: Double = 14.0,
    val search: String? = null,
    val category: Categories? = null,
    val bearing: Double = 0.0
) : Parcelable
