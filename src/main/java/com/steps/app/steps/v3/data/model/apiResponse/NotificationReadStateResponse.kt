/*
 * Deserializable read flag for a notification, read from the JSON key is_read, which must be
 * present, and wrapped in the UI NotificationReadState model.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.notification.NotificationReadState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationReadStateResponse (
    @SerialName("is_read") val isRead: Boolean,
)
{
    fun toNotificationReadState(): NotificationReadState {
        return NotificationReadState(isRead)
    }
}
