/*
 * Serializable request body pairing an event name, sent as event_name, with its DataNotification
 * payload.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadNotificationBody(
    @SerialName("event_name")
    val eventName: String,
    val data: DataNotification
)
