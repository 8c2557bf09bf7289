/*
 * Decodes a location's id and saved flag from snake_case JSON keys.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveLocationResponse(
    @SerialName("location_id") val locationId: String,
    @SerialName("is_saved") val isSaved: Boolean
) {
    companion object {
        /**
         * Yields an unsaved response for the given id.
         */
        fun default(locationId: String) = SaveLocationResponse(locationId, false)
    }
}
