/*
 * Holds a place profile's tag lists and permission gates as decoded from JSON, and turns them into
 * a single Room component row.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.ComponentRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaceProfileTags  (
    @SerialName("tags")
    var tags : List<TagObjectResponse>? = null,
    @SerialName("tags_preview")
    var tagsPreview : List<TagObjectResponse>? = null,
    @SerialName("permissions_gate")
    var permissionGate : List<PermissionsGateResponse>? = null
) {
    fun toRoom() : ComponentRoom {
        // Type and id are both fixed to "selected_tags"; absent tag lists stay null, but an absent
        // permission gate list becomes empty.
        return ComponentRoom(
            type = "selected_tags",
            id = "selected_tags",
            tags = this.tags?.map { it.toRoom() },
            tagsPreview = this.tagsPreview?.map { it.toRoom() },
            permissionGate = this.permissionGate?.map { it.toRoom() } ?: listOf(),
        )
    }
}
