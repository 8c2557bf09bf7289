/*
 * Serializable icon payload, reading "image_id" into imageId, that converts into the UI
 * NotificationBigIcon.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.notification.NotificationBigIcon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationBigIconResponse(
    val color: String? = null,
    @SerialName("image_id")
    val imageId: String? = null
) {

    fun toNotificationBigIcon(): NotificationBigIcon {
        // Passes both fields through unchanged, nulls included.
        return NotificationBigIcon(color, imageId)
    }

}
