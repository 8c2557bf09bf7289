/*
 * Serializable event body: the name is encoded as event_name, with optional string-map data and
 * distinct_id, both defaulting to null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BranchIoEventRequest(
    @SerialName("event_name")
    val name: String,
    val data: Map<String, String>? = null,
    @SerialName("distinct_id")
    val distinctId: String? = null
)
