/*
 * Serializable request body holding a single flag, written to JSON under the key is_secret.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapPrivateRequest(
    @SerialName("is_secret") val isPrivate: Boolean
)
