/*
 * Holds a searched area's title, place id, centre point and bounding viewport as a parcelable
 * model. It converts itself to its Room form by passing each nested value to that value's own
 * toRoom, and it exposes its three points as LatLng values.
 */
package com.steps.app.steps.v3.ui.model.search

import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.AreaInfoRoom
import com.steps.app.steps.v3.ui.model.latLng.LatLng

import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaInfo(
    val title: String = "",

    val googlePlaceId: String = "",

    val coordinates: Coordinate = Coordinate(),

    val viewport: AreaViewPort = AreaViewPort()
): Parcelable {
    fun toRoom(): AreaInfoRoom =
        AreaInfoRoom(
            areaTitle = title,
            areaGooglePlaceId = googlePlaceId,
            coordinates = coordinates.toRoom(),
            viewport = viewport.toRoom()
        )

    fun coordinateToLatLng(): LatLng {
        return LatLng(coordinates.lat, coordinates.lon)
    }

    /**
     * Reads the corners straight from viewport; with the default values, both corners are at 0.0,
     * 0.0.
     */
    fun northeastToLatLng(): LatLng {
        return LatLng(viewport.northeast.lat, viewport.northeast.lon)
    }

    fun southwestToLatLng(): LatLng {
        return LatLng(viewport.southwest.lat, viewport.southwest.lon)
    }
}
