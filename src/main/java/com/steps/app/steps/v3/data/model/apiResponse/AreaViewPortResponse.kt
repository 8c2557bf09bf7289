/*
 * Decodes a viewport as its required northeast and southwest corners and maps each one through
 * CoordinateResponse.toModel() into the UI AreaViewPort; a missing corner makes decoding fail.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.search.AreaViewPort
import kotlinx.serialization.Serializable

@Serializable
data class AreaViewPortResponse(
    val northeast: CoordinateResponse,
    val southwest: CoordinateResponse
){
    fun toModel(): AreaViewPort = AreaViewPort(
        northeast = this.northeast.toModel(),
        southwest = this.southwest.toModel()
    )
}
