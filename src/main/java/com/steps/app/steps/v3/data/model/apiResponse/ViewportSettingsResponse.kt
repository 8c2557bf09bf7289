/*
 * Decodes viewport settings from JSON; zoom_level has no default, so decoding fails if it is
 * missing.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.ViewportSettingsRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViewportSettingsResponse(
    @SerialName("nearest_step")
    val nearestStep: NearestStepResponse? = null,
    @SerialName("nearest_step_distance_km")
    val nearestStepDistanceKm: Double? = null,
    @SerialName("zoom_level") val zoom: Double
) {
    /**
     * Converts any nearest step with its own toRoom and stores a null distance as 0.0, so it looks
     * like a real zero.
     */
    fun toRoom(): ViewportSettingsRoom {
        return ViewportSettingsRoom(
            nearestStep = nearestStep?.toRoom(),
            nearestStepDistanceKm = nearestStepDistanceKm ?: 0.0,
            zoom = zoom
        )
    }
}
