/*
 * Realm-stored notification-center entry that keeps its sync state and type as plain strings and
 * turns itself, along with its nested notification, into the NotificationCenter domain model.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.steps.app.steps.v3.domain.model.SyncState
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NotificationCenterRealm(
    @PrimaryKey
    var id: String = "",
    var syncState: String = SyncState.EMPTY.toString(),
    var createdAt: Long = 0,
    var notificationRealm: NotificationRealm? = null,
    var isNew: Boolean = false,
    var type: String = ""
) : RealmObject() {

    fun toNotification(): NotificationCenter {
        return NotificationCenter(
            id,
            SyncState.valueOf(syncState),
            createdAt,
            notificationRealm?.toNotification(),
            isNew,
            type
        )
    }
}
