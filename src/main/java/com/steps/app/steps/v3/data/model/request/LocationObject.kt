/*
 * Serializable ShareDataObject subtype that names a location by its id, with an optional map id.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The inherited id is serialized as location_id, and type defaults to "location".
 */
@Serializable
data class LocationObject(
    @SerialName("map_id")
    val mapId: String?,
    @SerialName("location_id")
    override val id: String,
    override val type: String = "location"
): ShareDataObject()
