/*
 * Holds a stored area's title, place id, coordinates and viewport, and converts them to the UI
 * AreaInfo model by calling toModel on each nested storage object.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.AreaViewPort
import com.steps.app.steps.v3.ui.model.search.Coordinate

data class AreaInfoRoom(
    var areaTitle: String = "",
    var areaGooglePlaceId: String = "",
    var coordinates: CoordinateRoom? = CoordinateRoom(),
    var viewport: AreaViewPortRoom? = AreaViewPortRoom()
) {
    fun toModel(): AreaInfo {
        // A null nested field becomes a default model object, so the AreaInfo built here never
        // gets null parts.
        val modelCoordinates = coordinates?.toModel() ?: Coordinate()
        val modelViewport = viewport?.toModel() ?: AreaViewPort()
        return AreaInfo(
            areaTitle,
            areaGooglePlaceId,
            modelCoordinates,
            modelViewport
        )
    }
}
