/*
 * Decodes a JSON sub-element whose text and state default to null when absent, and maps it to the
 * Room model.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.SubElementRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubElementResponse(
    @SerialName("text")
    val text: String? = null,
    @SerialName("state")
    val state: String? = null,
) {
    /**
     * Arguments are passed by position, text first and then state, so nulls carry over unchanged.
     */
    fun toRoom() : SubElementRoom {
        return SubElementRoom(
            text,
            state
        )
    }
}
