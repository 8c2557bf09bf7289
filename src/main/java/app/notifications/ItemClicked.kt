/*
 * NotificationAction that CallbackAdapter kind 0 builds from a NotificationCenterItem.
 */
package app.notifications

data class ItemClicked(val item: NotificationCenterItem) : NotificationAction()
