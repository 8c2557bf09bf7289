/*
 * Holds one page of notification entries, its paging cursor, counts and a remoteRequest flag.
 */
package com.steps.app.steps.v3.domain.model.notification

data class NotificationWrapper(
    val cursor: String? = null,
    val notifications: List<NotificationCenter>,
    val numberOfPost: Int,
    val unreadNotifications: Int,
    val remoteRequest: Boolean
)
