/*
 * Holds a tag-creation reply, where isSuccess reads the JSON success key and defaults to false.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTagResponse(
    @SerialName("success") val isSuccess: Boolean = false,
    val tags: MutableList<CreateTagResponseItem>? = null,
)
