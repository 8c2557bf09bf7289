/*
 * Event request for an opened push notification, carrying a required DataOpenPushNotification
 * payload.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class PushNotificationOpenedBody(
    eventName: String,
    @SerializedName("data")
    val data: DataOpenPushNotification
) : BaseEventRequest(eventName)
