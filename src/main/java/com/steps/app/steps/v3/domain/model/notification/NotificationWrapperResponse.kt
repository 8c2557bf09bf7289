/*
 * Gson shape of a notification center reply: an optional message and paging cursor, the list of
 * notification entries, and the post and unread counts, each read from the JSON key named in its
 * annotation.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationWrapperResponse(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null,
    @SerializedName("notification_center")
    @Expose
    val notifications: List<NotificationCenterResponse>,
    @SerializedName("number_of_posts")
    @Expose
    val numberOfPost: Int,
    @SerializedName("unread_notifications")
    @Expose
    val unreadNotifications: Int
)
