/*
 * Describes a map as a shareable object, writing its id under the JSON key map_id, with type
 * defaulting to "map".
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapObject(
    @SerialName("map_id")
    override val id: String,
    override val type: String = "map"
) : ShareDataObject()
