/*
 * Stores a viewport as northeast and southwest corners, and converts it to the UI AreaViewPort by
 * calling toModel on each corner.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.search.AreaViewPort
import com.steps.app.steps.v3.ui.model.search.Coordinate

data class AreaViewPortRoom(
    var northeast: CoordinateNorthRoom? = CoordinateNorthRoom(),
    var southwest: CoordinateSouthRoom? = CoordinateSouthRoom()
) {
    fun toModel(): AreaViewPort {
        // A null corner falls back to a default Coordinate, so AreaViewPort always receives two
        // non-null corners.
        val modelNorthEast = northeast?.toModel() ?: Coordinate()
        val modelSouthWest = southwest?.toModel() ?: Coordinate()
        return AreaViewPort(
            modelNorthEast,
            modelSouthWest
        )
    }
}
