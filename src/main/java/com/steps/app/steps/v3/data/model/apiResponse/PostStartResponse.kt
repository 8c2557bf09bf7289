/*
 * Deserializes the start response with kotlinx.serialization: only user must be present, session
 * ID and what's-new default to null, and map creator to false.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostStartResponse(
        @SerialName("session_id") val sessionId: String? = null,
        val user: UserResponse,
        @SerialName("whats_new") val whatsNew: WhatsNewResponse? = null,
        @SerialName("map_creator") val mapCreator: Boolean? = false,
)
