/*
 * Realm row holding a notification's read flag, defaulting to unread, and converted back to the
 * plain model.
 */
package com.steps.app.steps.v3.domain.model.notification

import io.realm.RealmObject

open class NotificationReadStateRealm(
    var isRead: Boolean = false
) : RealmObject() {
    fun toNotificationReadState(): NotificationReadState {
        return NotificationReadState(isRead)
    }
}
