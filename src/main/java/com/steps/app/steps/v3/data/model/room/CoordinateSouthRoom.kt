/*
 * Stores a south latitude and longitude pair, each defaulting to zero.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.search.Coordinate

data class CoordinateSouthRoom(
    var southLat: Double = 0.0,
    var southLon: Double = 0.0
) {
    /**
     * Passes southLat then southLon positionally to Coordinate.
     */
    fun toModel() = Coordinate(
        southLat,
        southLon
    )
}
