/*
 * Partial map update where every field defaults to null; Gson skips null fields by default, so
 * only the values that are set get sent.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

data class UpdateMapInfoRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("welcome_message_settings") val welcomeMessageSettings: WelcomeMessageSettingsRequest? = null
)
