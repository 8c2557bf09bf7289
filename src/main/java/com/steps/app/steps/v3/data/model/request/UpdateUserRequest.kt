/*
 * Serializable request body for editing a user's names, description and gluten-free sensitivity,
 * sent under snake_case keys; every field defaults to null, so callers pass only what they change.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserRequest(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val description: String? = null,
    @SerialName("gluten_free_sensitivity") val sensitivity: String? = null,
)
