package actions

import app.notifications.NotificationCenterItem

/** What the notification centre screen hands on: going back and a tapped notification. */
interface NotificationCenterActions {
    fun onBackClick()

    fun onItemClick(item: NotificationCenterItem)
}
