/*
 * Stores a latitude and longitude pair, each defaulting to zero.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.search.Coordinate

data class CoordinateRoom(
    var cLat: Double = 0.0,
    var cLon: Double = 0.0
){
    /**
     * Passes cLat then cLon positionally to Coordinate.
     */
    fun toModel() = Coordinate(
        cLat,
        cLon
    )
}
