/*
 * Parses a permissions gate from JSON, with defaults for missing keys, and maps it to a Room
 * model.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.PermissionsGateRoom
import kotlinx.serialization.Serializable

@Serializable
data class PermissionsGateResponse(
    val type: String = "",
    val isAsk: Boolean = false,
    val roles: ArrayList<String>? = null,
    val action: String = ""
) {

    /**
     * Unlike the other fields, roles passes through as null if the JSON omits it.
     */
    fun toRoom(): PermissionsGateRoom = PermissionsGateRoom(type, isAsk, roles, action)
}
