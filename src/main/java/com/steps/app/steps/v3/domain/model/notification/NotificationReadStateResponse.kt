/*
 * Parses the is_read JSON field and turns it into the Realm row that stores the read flag.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationReadStateResponse(
    @Expose
    @SerializedName("is_read")
    val isRead: Boolean
) {

    fun toNotificationReadStateRealm(): NotificationReadStateRealm {
        return NotificationReadStateRealm(isRead)
    }
}
