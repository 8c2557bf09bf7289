package com.steps.app.steps.v3.ui.model.notification

/**
 * One page of the notification centre as the screen shows it: the paging cursor, the
 * notifications and the counts the server sends; remoteRequest says it came from the server.
 */
data class NotificationWrapper(
    val cursor: String?,
    val notifications: List<NotificationCenter>,
    val numberOfPost: Int,
    val unreadNotifications: Int,
    val remoteRequest: Boolean
)
