package app.events

/**
 * The notification analytics the push and notification screens take; AnalyticsDispatcher is the
 * one the app builds.
 */
interface NotificationsEvents {
    /** Tracks a push the server sent: its target type and the id of what it opens. */
    suspend fun trackServerPushSent(type: String, notificationId: String)
}
