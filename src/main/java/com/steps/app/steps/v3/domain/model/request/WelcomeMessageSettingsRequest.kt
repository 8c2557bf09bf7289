/*
 * Welcome message settings where the send flag and the body may be null but context must be given.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

data class WelcomeMessageSettingsRequest(
    @SerializedName("send_automatically") val sendAutomatically: Boolean?,
    @SerializedName("body") val body: String?,
    @SerializedName("context") val context: String
) {
    /**
     * Predefined values for the required context field.
     */
    companion object {
        const val CONTEXT_MAP_UPDATES_VIEW = "MAP_UPDATES_VIEW"
        const val CONTEXT_MAP_SETTINGS_PAGE = "MAP_SETTINGS_PAGE"
    }
}
