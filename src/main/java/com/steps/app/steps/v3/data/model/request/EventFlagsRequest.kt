/*
 * Event request pairing a required name, serialized as event_name, with a nullable DataFlags
 * payload.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class EventFlagsRequest(
    @SerialName("event_name")
    val eventName: String,
    val data: DataFlags?
)
