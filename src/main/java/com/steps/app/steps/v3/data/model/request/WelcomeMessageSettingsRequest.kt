/*
 * Serializable request with two nullable fields, send_automatically (under that JSON key) and
 * body, plus a required context string such as one of the companion's constants.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelcomeMessageSettingsRequest(
    @SerialName("send_automatically") val sendAutomatically: Boolean?,
    val body: String?,
    val context: String,
) {
    companion object {
        const val CONTEXT_MAP_SETTINGS_PAGE = "MAP_SETTINGS_PAGE"
        const val CONTEXT_MAP_UPDATES_VIEW = "MAP_UPDATES_VIEW"
    }
}
