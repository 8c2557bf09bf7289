/*
 * Parcelable domain form of a notification's title and body, each a list of styled text runs.
 * toNotificationContentRealm copies both lists, element by element, into new RealmLists for
 * storage.
 */
package com.steps.app.steps.v3.domain.model.notification

import android.os.Parcelable
import io.realm.RealmList
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationContent(
    var body: List<NotificationContentText> = mutableListOf(),
    var title: List<NotificationContentText> = mutableListOf()
) : Parcelable {
    fun toNotificationContentRealm(): NotificationContentRealm {
        val bodyRealm = RealmList<NotificationContentTextRealm>()
        val titleRealm = RealmList<NotificationContentTextRealm>()

        // Runs are appended in their original order, so the text is rebuilt in the same sequence.
        body.forEach {
            bodyRealm.add(it.toNotificationContentTextRealm())
        }

        title.forEach {
            titleRealm.add(it.toNotificationContentTextRealm())
        }

        return NotificationContentRealm(bodyRealm, titleRealm)
    }
}
