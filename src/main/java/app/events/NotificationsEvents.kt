package app.events

/**
 * The notification analytics the push and notification screens take; AnalyticsDispatcher is the
 * one the app builds.
 */
interface NotificationsEvents
