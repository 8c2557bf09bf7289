/*
 * Gson request body that sends several gate toggles together under gates_statuses.
 */
package com.steps.app.steps.v3.domain.model.mapPermissions

import com.google.gson.annotations.SerializedName

data class MapPermissionsRequest(
    @SerializedName("gates_statuses")
    val permissions: List<MapPermissionRequest>
) {
    /**
     * Known values for MapPermissionRequest.type, although that field itself accepts any string.
     */
    companion object {
        const val ALLOW_EDIT: String = "ALLOW_EDIT"

        const val ALLOW_STEPS_SUGGESTIONS: String = "ALLOW_STEPS_SUGGESTIONS"
    }
}
