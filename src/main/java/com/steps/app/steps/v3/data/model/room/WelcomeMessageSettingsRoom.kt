/*
 * Stored form of welcome message settings; toModel copies both nullable fields unchanged into the
 * UI WelcomeMessageSettings, so nulls pass through.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.WelcomeMessageSettings

data class WelcomeMessageSettingsRoom(
    val body: String?,
    val sendAutomatically: Boolean?
) {
    fun toModel(): WelcomeMessageSettings {
        return WelcomeMessageSettings(
            body = this.body,
            sendAutomatically = this.sendAutomatically
        )
    }
}
