/*
 * Gson-mapped title and body runs from the server. They are converted straight into
 * NotificationContentRealm for storage, without going through the NotificationContent domain
 * model.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList

class NotificationContentResponse(
    @SerializedName("body") @Expose val body: List<NotificationContentTextResponse>,
    @SerializedName("title") @Expose val title: List<NotificationContentTextResponse>
) {
    /**
     * Each list is mapped in order, and an empty list gives an empty RealmList.
     */
    fun toNotificationContentRealm(): NotificationContentRealm {
        val bodyRealm = RealmList<NotificationContentTextRealm>()
        val titleRealm = RealmList<NotificationContentTextRealm>()

        body.forEach {
            bodyRealm.add(it.toNotificationContentTextRealm())
        }

        title.forEach {
            titleRealm.add(it.toNotificationContentTextRealm())
        }

        return NotificationContentRealm(bodyRealm, titleRealm)
    }
}
