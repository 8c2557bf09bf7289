/*
 * Decodes the ALLOW_EDIT and ALLOW_STEPS_SUGGESTIONS gate flags, each false when missing from the
 * response, and maps them to a Room model.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.GatesStatusesRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GatesStatusesResponse (
    @SerialName("ALLOW_EDIT")
    val allowEdit: Boolean = false,
    @SerialName("ALLOW_STEPS_SUGGESTIONS")
    val allowStepSuggestions: Boolean = false
){
    /**
     * Copies both flags unchanged, so a key missing from the JSON reaches GatesStatusesRoom as
     * false.
     */
    fun toRoom():  GatesStatusesRoom{
        return  GatesStatusesRoom(
            allowEdit = allowEdit,
            allowStepSuggestions = allowStepSuggestions)
    }
}
