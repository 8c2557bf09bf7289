/*
 * Decodes a notification from JSON with kotlinx.serialization and maps it onto the UI Notification
 * model, converting each nested response object along the way.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.notification.Notification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationResponse(
    @SerialName("big_icon") val bigIcon: NotificationBigIconResponse? = null,
    val content: NotificationContentResponse? = null,
    @SerialName("read_state") val readState: NotificationReadStateResponse? = null,
    @SerialName("small_icon") val smallIcon: String,
    val target: NotificationTargetResponse? = null,
    @SerialName("notification_type") val notificationType: String? = null
){
    /**
     * Absent nested objects stay null instead of being converted, and a missing notification_type
     * becomes an empty string; small_icon has no default, so decoding fails without it.
     */
    fun toNotification() = Notification(
        bigIcon = bigIcon?.toNotificationBigIcon(),
        content = content?.toNotificationContent(),
        readState = readState?.toNotificationReadState(),
        smallIcon = smallIcon,
        target = target?.toNotificationTarget(),
        notificationType = notificationType ?: ""
    )
}
