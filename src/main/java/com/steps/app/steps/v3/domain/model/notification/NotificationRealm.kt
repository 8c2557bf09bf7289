/*
 * Realm row for one notification; toNotification turns each nested Realm child into its plain
 * model, keeps a null child as null, and copies the two strings as they are.
 */
package com.steps.app.steps.v3.domain.model.notification

import io.realm.RealmObject

open class NotificationRealm(
    var bigIcon: NotificationBigIconRealm? = null,
    var content: NotificationContentRealm? = null,
    var readState: NotificationReadStateRealm? = null,
    var smallIcon: String = "",
    var target: NotificationTargetRealm? = null,
    var notificationType: String = ""
) : RealmObject() {
    fun toNotification() = Notification(
        bigIcon?.toNotificationBigIcon(),
        content?.toNotificationContent(),
        readState?.toNotificationReadState(),
        smallIcon,
        target?.toNotificationTarget(),
        notificationType
    )
}
