/*
 * Event payload for an opened map: an event_name string plus the DataOpenMap details.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapOpenedRequest(
    @SerialName("event_name")
    val eventName: String,
    val data: DataOpenMap
)
