/*
 * Serializable request body carrying one preview type string under the key preview_type.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePreviewBody(
    @SerialName("preview_type")
    val type: String,
)
