/*
 * Request body serialized with kotlinx.serialization that carries a single response string.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ActivityHandleBody(
    val response: String
)
