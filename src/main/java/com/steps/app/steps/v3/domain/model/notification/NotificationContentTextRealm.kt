/*
 * Realm-stored text run with its style tag, converted back field for field into
 * NotificationContentText. The defaults give Realm the no-argument constructor it needs.
 */
package com.steps.app.steps.v3.domain.model.notification

import io.realm.RealmObject

open class NotificationContentTextRealm(
    var text: String = "",
    var titleType: String = NotificationContentText.NOTIFICATION_TITLE_TYPE_REGULAR
) : RealmObject() {

    fun toNotificationContentText(): NotificationContentText {
        return NotificationContentText(text, titleType)
    }
}
