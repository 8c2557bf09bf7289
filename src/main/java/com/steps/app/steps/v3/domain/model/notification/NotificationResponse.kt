/*
 * Parses one notification from JSON and builds the Realm row for storage. Each nested response is
 * converted through its own Realm conversion method, so a missing JSON object leaves that Realm
 * child null.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationResponse(
    @Expose
    @SerializedName("big_icon")
    val bigIcon: NotificationBigIconResponse?,
    @Expose
    @SerializedName("content")
    val content: NotificationContentResponse?,
    @Expose
    @SerializedName("read_state")
    val readState: NotificationReadStateResponse?,
    @Expose
    @SerializedName("small_icon")
    val smallIcon: String,
    @Expose
    @SerializedName("target")
    val target: NotificationTargetResponse?,
    @Expose
    @SerializedName("notification_type")
    val notificationType: String?
) {

    /**
     * notification_type may be absent, so it is stored as an empty string; smallIcon is copied
     * without a default.
     */
    fun toNotificationRealm() = NotificationRealm(
        bigIcon?.toNotificationBigIconRealm(),
        content?.toNotificationContentRealm(),
        readState?.toNotificationReadStateRealm(),
        smallIcon,
        target?.toNotificationTargetRealm(),
        notificationType ?: ""
    )
}
