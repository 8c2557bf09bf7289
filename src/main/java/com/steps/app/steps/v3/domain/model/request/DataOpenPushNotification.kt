/*
 * Payload for an opened push notification; unlike DataNotification, the id is required here.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class DataOpenPushNotification(
    @SerializedName("notification_id")
    val notificationId: String
)
