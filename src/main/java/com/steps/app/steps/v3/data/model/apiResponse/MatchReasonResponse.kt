/*
 * Serializable match reason read from JSON whose fields stay private, so callers read them only
 * through toRoom, which builds a MatchReasonRoom.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.MatchReasonRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchReasonResponse(
    private val reason: String,
    @SerialName("matching_tags") private val matchingTags: List<String>? = null
) {
    /**
     * When matching_tags is absent or null, an empty list is passed instead, so MatchReasonRoom
     * never receives null tags.
     */
    fun toRoom(): MatchReasonRoom {
        return MatchReasonRoom(
            reason,
            matchingTags ?: emptyList()
        )
    }
}
