/*
 * Plain copy of the notification counters and timestamps; toRealm names its arguments because the
 * Realm class orders its fields differently.
 */
package com.steps.app.steps.v3.domain.model.notification

open class NotificationRoot(
    var newCount: Int = 0,
    var lastTimestamp: Long = 0L,
    var preSavedLastTimestamp: Long = 0L,
    var unreadCount: Int = 0
) {
    fun toRealm() = NotificationRootRealm(
        lastTimestamp = lastTimestamp,
        preSavedLastTimestamp = preSavedLastTimestamp,
        newCount = newCount,
        unreadCount = unreadCount
    )
}
