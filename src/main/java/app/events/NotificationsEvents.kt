package app.events

/**
 * The notification analytics the push and notification screens take; AnalyticsDispatcher is the
 * one the app builds.
 */
interface NotificationsEvents {
    /** The map updates screen was shown with its number of updates. */
    suspend fun sendMapsActivityShowEvent(updatesNum: Int, mapId: String, mapName: String)

    /** Tracks a push the server sent: its target type and the id of what it opens. */
    suspend fun trackServerPushSent(type: String, notificationId: String)

    /** A notification the app showed on its own: its trigger, the event it stands for, its text. */
    suspend fun sendTriggerEvent(triggerId: String, eventId: String, title: String, description: String)
}
