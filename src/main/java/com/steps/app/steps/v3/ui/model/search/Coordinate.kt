/*
 * Holds a mutable latitude and longitude pair that defaults to 0.0, 0.0 and maps it to its Room
 * form.
 */
package com.steps.app.steps.v3.ui.model.search

import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.CoordinateRoom

import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinate(
    var lat: Double = 0.0,

    var lon: Double = 0.0
): Parcelable {
    fun toRoom(): CoordinateRoom =
        CoordinateRoom(
            cLat = lat,
            cLon = lon
        )
}
