/*
 * Request body pairing an event name with a user id.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both keys.
 */
@Serializable
data class TrackActivitiesOpenRequest(

    @SerialName("event_name")
    val eventName: String,
    @SerialName("user_Id")
    val userId: String

    )
