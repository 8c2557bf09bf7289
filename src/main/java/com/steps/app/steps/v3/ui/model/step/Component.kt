/*
 * Holds one step component as a Parcelable UI model and converts it to its Room counterpart,
 * sending each nested tag and permission-gate entry through its own toRoom.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.ComponentRoom
import com.steps.app.steps.v3.ui.model.map.PermissionsGate
import com.steps.app.steps.v3.ui.model.map.TagObject
import kotlinx.parcelize.Parcelize

@Parcelize
data class Component(
    var id : String? = null,
    //CONST TYPE
    var type : String? = null,
    var required : Boolean? = false,
    var tags : List<TagObject>? = null,
    var tagsPreview : List<TagObject>? = null,
    var permissionGate: List<PermissionsGate> = emptyList(),
    var amount : Int = 0,
) : Parcelable {
    /**
     * The type field is a plain String and is not checked against this constant here.
     */
    object ComponentType {
        const val SELECTED_TAGS_TYPE = "selected_tags"
    }

    /**
     * A null tags or tagsPreview list stays null in the Room object, but permissionGate is
     * non-null and is always mapped.
     */
    fun toRoom() : ComponentRoom {
        return ComponentRoom(
            id = id,
            type = type,
            required = required,
            tags = tags?.map { it.toRoom() },
            tagsPreview = tagsPreview?.map { it.toRoom() },
            permissionGate = permissionGate.map { it.toRoom() },
            amount = amount
        )
    }
}
