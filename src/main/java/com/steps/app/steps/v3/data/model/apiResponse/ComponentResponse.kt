/*
 * Describes a component as decoded from JSON, and its toRoom builds the Room form by converting
 * each nested tag, preview tag and permission gate through that item's own toRoom.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.ComponentRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentResponse(
    var id: String? = null,
    var type: String? = null,
    var required: Boolean? = false,
    var tags: List<TagObjectResponse>? = null,
    @SerialName("tags_preview")
    var tagPreview: List<TagObjectResponse>? = null,
    @SerialName("permissions_gates")
    var permissionGate: List<PermissionsGateResponse>? = null,
) {
    /**
     * Null tags and tag previews stay null in the Room object, but a null permission gate list
     * becomes an empty list.
     */
    fun toRoom(): ComponentRoom {
        return ComponentRoom(
            id = id,
            type = type,
            required = required,
            tags = tags?.map { it.toRoom() },
            tagsPreview = tagPreview?.map { it.toRoom() },
            permissionGate = permissionGate?.map { it.toRoom() }.orEmpty(),
        )
    }
}
