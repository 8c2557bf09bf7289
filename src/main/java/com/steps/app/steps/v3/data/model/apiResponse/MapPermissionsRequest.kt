/*
 * Wraps permission entries into one body, serialized as the JSON list gates_statuses; the
 * companion constants are type strings the entries can carry.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapPermissionsRequest(
    @SerialName("gates_statuses")
    val permissions: List<MapPermissionRequest>
) {
    companion object {
        const val ALLOW_EDIT = "ALLOW_EDIT"
        const val ALLOW_STEPS_SUGGESTIONS = "ALLOW_STEPS_SUGGESTIONS"
    }
}
