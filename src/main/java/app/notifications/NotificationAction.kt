package app.notifications

/**
 * What the notification centre is told to do next.
 */
abstract class NotificationAction
