/*
 * Decodes a JSON success flag, which reads as false when the key is missing.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuccessResponse(
    @SerialName("success")
    val isSuccess: Boolean = false
)
