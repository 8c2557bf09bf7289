/*
 * Decodes a latitude/longitude pair from JSON and maps it to Coordinate.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.search.Coordinate
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class CoordinateResponse(
    val lat: Double,
    @JsonNames("lon", "lng")
    val lon: Double,
) {
    fun toModel(): Coordinate {
        return Coordinate(
            lat,
            lon,
        )
    }
}
