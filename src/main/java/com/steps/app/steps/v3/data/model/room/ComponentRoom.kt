/*
 * Holds a serializable component record and turns it into the Component model, converting its
 * nested tag and permission-gate records through their own toModel calls.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.Component
import kotlinx.serialization.Serializable

@Serializable
data class ComponentRoom(
    var id: String? = null,
    var type: String? = null,
    var required: Boolean? = false,
    var tags: List<TagObjectRoom>? = null,
    var tagsPreview: List<TagObjectRoom>? = null,
    var permissionGate: List<PermissionsGateRoom> = listOf(),
    var amount: Int = 0
) {
    /**
     * Null tags or tagsPreview stay null rather than becoming empty lists, while permissionGate,
     * being non-null, always maps to a list.
     */
    fun toModel(): Component = Component(
        id = id,
        type = type,
        required = required,
        tags = tags?.map { it.toModel() },
        tagsPreview = tagsPreview?.map { it.toModel() },
        permissionGate = permissionGate.map { it.toModel() },
        amount = amount
    )
}
