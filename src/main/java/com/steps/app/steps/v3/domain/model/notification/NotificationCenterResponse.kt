/*
 * Gson-mapped server payload for one notification-center entry. toRealm builds a
 * NotificationCenterRealm ready to store, marks it CREATED and runs the nested notification
 * through its own Realm conversion.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState

class NotificationCenterResponse(
    @SerializedName(value = "_id", alternate = ["id"]) @Expose val id: String,
    @SerializedName("created_at") @Expose val createdAt: Long,
    @SerializedName("notification") @Expose val notification: NotificationResponse,
    @SerializedName("type") @Expose val type: String?
) {
    fun toRealm(isNew: Boolean = false): NotificationCenterRealm {
        return NotificationCenterRealm(
            id = id,
            syncState = SyncState.CREATED.toString(),
            createdAt = createdAt,
            notificationRealm = notification.toNotificationRealm(),
            isNew = isNew,
            type = type ?: ""
        )
    }
}
