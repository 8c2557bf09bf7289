package app.notifications;

/**
 * Hilt entry point of the notification centre. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface NotificationsEntry {}
