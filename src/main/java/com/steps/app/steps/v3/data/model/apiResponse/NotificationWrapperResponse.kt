/*
 * Wraps one notification center reply: the notifications, the post and unread counts, and an
 * optional message and cursor.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three fields without defaults are required, so decoding fails if the JSON omits any of them.
 */
@Serializable
data class NotificationWrapperResponse(
    val message: String? = null,
    val cursor: String? = null,
    @SerialName("notification_center")
    val notifications: List<NotificationCenterResponse>,
    @SerialName("number_of_posts")
    val numberOfPost: Int,
    @SerialName("unread_notifications")
    val unreadNotifications:Int,
)
