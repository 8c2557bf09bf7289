package app.notifications

/**
 * Closes the notification centre.
 */
object OnNotificationDismiss : NotificationAction()
