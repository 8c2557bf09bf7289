/*
 * One notification-list row; isTitle marks a section title instead of a notification.
 */
package app.notifications

import com.steps.app.steps.v3.ui.model.notification.NotificationCenter

data class NotificationCenterItem(
    val notificationCenter: NotificationCenter,
    val title: String,
    val isTitle: Boolean
) {
    /**
     * Builds a title row around a default NotificationCenter.
     */
    constructor(title: String) : this(NotificationCenter(), title, true)
}
