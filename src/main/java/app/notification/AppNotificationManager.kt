package app.notification

/**
 * Shows a push message as a notification that opens the app on tap.
 */
interface AppNotificationManager {
    fun showNotification(title: String, data: Map<String, String?>, messageBody: String)
}
