/*
 * Decodes a share outcome: success, message and link are required, while custom_message is
 * optional.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareResult(
    val success: Boolean,
    val message: String,
    val link: String,
    @SerialName("custom_message")val customMessage: Boolean? = null
)
