/*
 * Stores a north latitude and longitude pair, each defaulting to zero.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.search.Coordinate

data class CoordinateNorthRoom(
    var northLat: Double = 0.0,
    var northLon: Double = 0.0
) {
    /**
     * Passes northLat then northLon positionally to Coordinate.
     */
    fun toModel() = Coordinate(
        northLat,
        northLon
    )
}
