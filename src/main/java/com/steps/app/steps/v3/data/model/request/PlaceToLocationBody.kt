/*
 * Request body that names a place by id or location name, with optional coordinates, serialized
 * under snake_case JSON keys.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaceToLocationBody(
    @SerialName("place_id") val placeId: String?,
    @SerialName("location_name") val locationName: String?,
    @EncodeDefault @SerialName("context") val context: String? = GENERAL_SEARCH_CONTEXT,
    @SerialName("lat") val lat: Double? = null,
    @SerialName("lon") val lon: Double? = null,
) {
    companion object {
        const val GENERAL_SEARCH_CONTEXT = "GENERAL_SEARCH"
        const val MAP_SEARCH_CONTEXT = "MAP_SEARCH"
        const val MAP_VIEW_CONTEXT = "MAP_VIEW"
    }
}
