/*
 * Parcelable holder of the map position, its visible bounds and the search settings, so it can
 * travel in a Bundle; zoom, placeId and mapId may be null.
 */
package mapsearch

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchByLocationRequiredData(
    val location: LatLng,
    val northEast: LatLng,
    val southWest: LatLng,
    val zoom: Double?,
    val searchContext: String,
    val searchType: String,
    val address: String,
    val placeId: String?,
    val mapId: String?,
) : Parcelable
