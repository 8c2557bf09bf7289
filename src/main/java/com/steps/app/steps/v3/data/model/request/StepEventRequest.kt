/*
 * Serializable request body carrying an event name, sent as event_name, plus optional step id
 * data.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepEventRequest(
    @SerialName("event_name") val eventName: String,
    val data: StepIdData?
)
