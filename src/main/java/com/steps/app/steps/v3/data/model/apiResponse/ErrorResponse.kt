/*
 * Serializable holder for one optional message, null when the field is absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse (
    val message: String? = null
)
