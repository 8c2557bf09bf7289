/*
 * Decodes the JSON "tag" into releaseVersion with an optional component list; absent keys yield
 * null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsNewResponse(
    @SerialName("tag") val releaseVersion: String? = null,
    val components: List<WhatsNewComponentsResponse>? = null,
)
