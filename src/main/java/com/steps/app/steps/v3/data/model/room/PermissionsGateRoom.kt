/*
 * Serializable permissions gate record with mutable fields, mapped by name into the UI
 * PermissionsGate model.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.PermissionsGate
import kotlinx.serialization.Serializable

@Serializable
data class PermissionsGateRoom(
    var type: String = "",
    var ask: Boolean = false,
    var roles: ArrayList<String>? = null,
    var action: String = ""
) {
    fun toModel() = PermissionsGate(
        type = type,
        ask = ask,
        roles = roles,
        action = action
    )
}
