package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * To track opened push notification.
 */
@Serializable
data class PushNotificationOpenedBody(
    @SerialName("event_name")
    val eventName: String,
    val data: DataOpenPushNotification
)
