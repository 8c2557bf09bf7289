/*
 * Serializable request body for editing a map's name, description and welcome message settings;
 * every field defaults to null, so callers pass only the fields they change.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateMapInfoRequest(
    val name: String? = null,
    val description: String? = null,
    @SerialName("welcome_message_settings")
    val welcomeMessageSettings: WelcomeMessageSettingsRequest? = null
)
