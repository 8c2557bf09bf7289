/*
 * Decodes an area's title and "google_place_id" from JSON, plus optional coordinates and viewport,
 * and builds the UI AreaInfo from them, handing each nested part to its own response type's
 * toModel().
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.AreaViewPort
import com.steps.app.steps.v3.ui.model.search.Coordinate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AreaInfoResponse(
    val title: String,
    @SerialName("google_place_id")
    val googlePlaceId: String,
    val coordinates: CoordinateResponse? = null,
    val viewport: AreaViewPortResponse? = null
){
    /**
     * A missing coordinates or viewport becomes a default-constructed Coordinate() or
     * AreaViewPort() rather than null.
     */
    fun toModel(): AreaInfo = AreaInfo(
        title = this.title,
        googlePlaceId = this.googlePlaceId,
        coordinates = this.coordinates?.toModel() ?: Coordinate(),
        viewport = this.viewport?.toModel() ?: AreaViewPort()
    )
}
