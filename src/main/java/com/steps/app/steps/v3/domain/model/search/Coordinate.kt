/*
 * Parcelable latitude and longitude pair, both defaulting to 0.0, that converts to a
 * CoordinateRealm.
 */
package com.steps.app.steps.v3.domain.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinate(var lat: Double = 0.0, var lon: Double = 0.0): Parcelable {

    fun toRealm() : CoordinateRealm{
        return CoordinateRealm(lat,lon)
    }
}
