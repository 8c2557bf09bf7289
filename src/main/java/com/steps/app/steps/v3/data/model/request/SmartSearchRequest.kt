/*
 * Search request body holding a term and coordinates, where lat and mapId may be null but lon must
 * be set.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchRequest(
    val term: String,

    @SerialName("lat")
    val lat: Double?,

    @SerialName("lon")
    val lon: Double,

    @SerialName("map_id")
    val mapId: String?
)
