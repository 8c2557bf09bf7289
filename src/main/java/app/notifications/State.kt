/*
 * Screen state: showLoading feeds the loading container, and notifications are the list rows.
 */
package app.notifications

data class NotificationsState(
    val showLoading: Boolean,
    val notifications: List<NotificationCenterItem>
)
