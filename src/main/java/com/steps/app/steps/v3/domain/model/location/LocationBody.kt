/*
 * Pairs a nullable location id and step id, serialized as location_id and step_id.
 */
package com.steps.app.steps.v3.domain.model.location

import com.google.gson.annotations.SerializedName

data class LocationBody(
    @SerializedName("location_id") val locationId: String?,
    @SerializedName("step_id") val stepId: String?,
)
