/*
 * Serializable request body with nullable location_id and step_id, plus an optional save_context.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * saveContext defaults to null, so callers may leave it out.
 */
@Serializable
data class LocationBody(
    @SerialName("location_id") val locationId: String?,
    @SerialName("step_id") val stepId: String?,
    @SerialName("save_context") val saveContext: SaveContext? = null
)
