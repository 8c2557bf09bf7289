/*
 * Deserializable notification text segment with a required title_type key and an optional text.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.notification.NotificationContentText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationContentTextResponse (
    val text: String? = null,
    @SerialName("title_type") val titleType: String
) {
    /**
     * A missing or null text becomes an empty string, so the UI model never gets null text.
     */
    fun toNotificationContentText(): NotificationContentText {
        return NotificationContentText(
            text ?: "",
            titleType
        )
    }
}
