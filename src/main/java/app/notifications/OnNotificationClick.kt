/*
 * NotificationAction wrapping a NotificationCenterItem; it differs from ItemClicked by type,
 * though both hold the same field.
 */
package app.notifications

data class OnNotificationClick(val item: NotificationCenterItem) : NotificationAction()
