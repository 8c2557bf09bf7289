/*
 * Realm-stored title and body text runs, the persisted counterpart of NotificationContent.
 * toNotificationContent copies each managed list into new plain lists of newly built
 * NotificationContentText objects.
 */
package com.steps.app.steps.v3.domain.model.notification

import io.realm.RealmList
import io.realm.RealmObject

open class NotificationContentRealm(
    var body: RealmList<NotificationContentTextRealm> = RealmList(),
    var title: RealmList<NotificationContentTextRealm> = RealmList()
) : RealmObject() {

    fun toNotificationContent(): NotificationContent {
        val bodyList = mutableListOf<NotificationContentText>()
        val titleList = mutableListOf<NotificationContentText>()

        body.forEach {
            bodyList.add(it.toNotificationContentText())
        }

        title.forEach {
            titleList.add(it.toNotificationContentText())
        }

        return NotificationContent(bodyList, titleList)
    }
}
