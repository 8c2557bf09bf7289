/*
 * Request body holding an event name, sent under the key event_name, and optional data that
 * defaults to null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackEventRequest(
    @SerialName("event_name")
    val name: String,
    val data: Data? = null,
)
