/*
 * Realm row for the notification counters. Every instance defaults to the same fixed primary key,
 * so unless another id is given all rows share one key.
 */
package com.steps.app.steps.v3.domain.model.notification

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NotificationRootRealm(
    @PrimaryKey
    var id: String = NOTIFICATION_COUNT_REALM,
    var lastTimestamp: Long = 0L,
    var preSavedLastTimestamp: Long = 0L,
    var newCount: Int = 0,
    var unreadCount: Int = 0
) : RealmObject() {

    /**
     * Positional arguments follow NotificationRoot's order, where newCount comes first.
     */
    fun toObject() = NotificationRoot(
        newCount,
        lastTimestamp,
        preSavedLastTimestamp,
        unreadCount
    )

    companion object {
        const val NOTIFICATION_COUNT_REALM = "NOTIFICATION_COUNT_REALM"
    }
}
