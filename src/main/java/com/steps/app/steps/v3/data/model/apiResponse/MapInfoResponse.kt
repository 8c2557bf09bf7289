/*
 * Decodes a map's id, read from the "_id" key, and its required name from JSON.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapInfoResponse(
    @SerialName("_id") val id: String,
    val name: String
)
