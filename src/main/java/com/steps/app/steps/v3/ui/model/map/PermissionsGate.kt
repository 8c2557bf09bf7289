/*
 * Parcelable rule that pairs a permission type with an action string. Callers test it against a
 * permission name to decide whether it is allowed or asked, and toRoom maps it for storage.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.PermissionsGateRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class  PermissionsGate(
    var type: String = "",
    var ask: Boolean = false,
    var roles: ArrayList<String>? = null,
    var action: String = ""
) : Parcelable {

    /**
     * True only when both strings match exactly, so an action of "allow" in lower case fails.
     */
    fun isAllow(permission: String): Boolean =
        type == permission && action == ACTION_ALLOW

    fun isAsk(permission: String): Boolean =
        type == permission && action == ACTION_ASK

    /**
     * Any other action, such as DENY or an empty string, yields false.
     */
    fun isAllowOrAsk(permission: String): Boolean =
        isAsk(permission) || isAllow(permission)

    /**
     * Uses named arguments, so the entity's parameter order does not matter, and roles may stay
     * null.
     */
    fun toRoom() = PermissionsGateRoom(type = type, ask = ask, action = action, roles = roles)

    companion object {
        const val ACTION_ALLOW = "ALLOW"
        const val ACTION_ASK = "ASK"
        const val ACTION_DENY = "DENY"

        const val CREATE_TAG = "CREATE_TAG"
        const val EDIT_TAG = "EDIT_TAG"
        const val DELETE_TAG = "DELETE_TAG"

        const val CREATE_TAG_CATEGORY = "CREATE_TAG_CATEGORY"
        const val EDIT_TAG_CATEGORY = "EDIT_TAG_CATEGORY"
        const val DELETE_TAG_CATEGORY = "DELETE_TAG_CATEGORY"

        const val EDIT_STEP_LOCATION = "EDIT_STEP_LOCATION"
        const val CHANGE_STEP_PREVIEW = "CHANGE_STEP_PREVIEW"
        const val DELETE_STEP_FROM_MAP = "DELETE_STEP_FROM_MAP"
    }
}
