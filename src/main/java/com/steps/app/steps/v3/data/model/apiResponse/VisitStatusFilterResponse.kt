/*
 * Decodes a visit status filter's required type string and copies it unchanged into a Room entity.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.VisitStatusFilterRoom
import kotlinx.serialization.Serializable

@Serializable
data class VisitStatusFilterResponse(
    val type: String
) {
    fun toRoom(): VisitStatusFilterRoom {
        return VisitStatusFilterRoom(
            type = type
        )
    }
}
