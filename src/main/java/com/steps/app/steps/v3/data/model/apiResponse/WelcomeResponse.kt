/*
 * Carries the server's version deprecation flag, which is null when the JSON key is absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelcomeResponse (
    @SerialName("version_deprecated") val versionDeprecated: Boolean? = null
)
