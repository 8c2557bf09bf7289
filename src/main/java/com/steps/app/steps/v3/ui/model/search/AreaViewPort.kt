/*
 * Represents an area's bounding box as two corner coordinates and maps it to its Room form, which
 * keeps each corner in a separate type.
 */
package com.steps.app.steps.v3.ui.model.search

import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.AreaViewPortRoom
import com.steps.app.steps.v3.data.model.room.CoordinateNorthRoom
import com.steps.app.steps.v3.data.model.room.CoordinateSouthRoom

import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaViewPort(
    val northeast: Coordinate = Coordinate(),

    val southwest: Coordinate = Coordinate()
): Parcelable {
    /**
     * Copies the values field by field: northeast lat and lon go to northLat and northLon, and
     * southwest lat and lon go to southLat and southLon.
     */
    fun toRoom(): AreaViewPortRoom {
        val northRoom = CoordinateNorthRoom(
            northLat = northeast.lat,
            northLon = northeast.lon
        )

        val southRoom = CoordinateSouthRoom(
            southLat = southwest.lat,
            southLon = southwest.lon
        )

        return AreaViewPortRoom(
            northeast = northRoom,
            southwest = southRoom
        )
    }
}
