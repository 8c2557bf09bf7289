/*
 * Serializable notification event: a name and string parameters, read from the JSON keys
 * event_name and params, each null when absent.
 */
package com.steps.app.steps.v3.data.model.analytic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MixpanelNotificationEvents(
    @SerialName("event_name")
    val eventName: String? = null,
    @SerialName("params")
    val parameters: Map<String, String>? = null
)
